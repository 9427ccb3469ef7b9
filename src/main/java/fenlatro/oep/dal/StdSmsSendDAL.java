package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdSmsSend;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for SMS send records, with reads, saves, physical deletes and logical deletes all
 * delegated to the web service.
 */
public class StdSmsSendDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取短信信息分页列表集合【老师端：消息管理】
     *
     * @param params    { FilterText：过滤条件, LoginUserId:当前登录用户ID}
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回短信信息分页列表集合
     */
    public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetGroupSmsSendPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取短信信息全部列表集合【老师端：消息管理】
     *
     * @param params { GroupNumber：组号, LoginUserId:当前登录用户ID }
     * @return 返回短信信息全部列表集合
     */
    public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetSmsSendAllListWhere(params);
    }

    /**
     * 保存短信信息
     *
     * @param details 短信信息实体对象集合
     * @return 返回保存结果
     */
    public Pair<Boolean, ArrayList<StdSmsSend>> SettingSmsSend(ArrayList<StdSmsSendVirtual> details) {
        // Input is StdSmsSendVirtual, but the Pair returns StdSmsSend entities along with the
        // success flag.
        return dbWeb.SettingSmsSend(details);
    }

    /**
     * 删除短信信息
     *
     * @param smsSends 短信信息实体对象集合
     * @return 返回删除结果
     */
    public Boolean RemoveSmsSend(ArrayList<StdSmsSend> smsSends) {
        // This is the physical delete. MarkDeletedSmsSend below is the logical delete, so choose
        // between them deliberately.
        return dbWeb.RemoveSmsSend(smsSends);
    }

    /**
     * 删除短信信息【逻辑删除】
     *
     * @param smsSends 短信信息实体对象集合
     * @return 返回删除结果
     */
    public Boolean MarkDeletedSmsSend(ArrayList<StdSmsSend> smsSends) {
        // This is the logical delete. The records are only marked deleted by the service.
        return dbWeb.MarkDeletedSmsSend(smsSends);
    }
}
