package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdMessages;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for message queries and maintenance. Every method delegates unchanged to the web
 * service.
 */
public class StdMessagesDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取消息分页列表集合【操作者：学生】
     *
     * @param params    { MemberID:当前用户ID, MessageContent:消息内容, TopRanking:是否置顶（0:取消置顶，1:置顶) }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回消息分页列表集合
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMessagesPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // Paging arguments go unchanged to the service. The TopRanking filter uses 0 to cancel
        // pinning and 1 to pin, as the doc comment states.
        return dbWeb.GetMessagesPageListWhere(params, pageIndex, pageSize);
    }

    /* 根据条件获取消息分页列表集合
     *
     * @param params    { MemberID:消息发送人ID, RoleID:角色ID, MessageContent:消息内容, TopRanking:是否置顶, PostedOnStart:发布时间（起始）, PostedOnEnd:发布时间（结束） }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回消息分页列表集合*/
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMySendingMessagesPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetMySendingMessagesPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取置顶消息分页列表集合【操作者：学生】
     *
     * @param params    { MemberID:学生ID, MessageContent:消息内容, TopRanking:是否置顶, SendingObjectType:发送对象类型, PostedOnStart:发布时间（起始）, PostedOnEnd:发布时间（结束） MessageCategory:消息类别 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回置顶消息分页列表集合
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTopRankingMessagesPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetTopRankingMessagesPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取消息全部列表集合
     *
     * @param params { MemberID:当前用户ID, MessageContent:消息内容, TopRanking:是否置顶（0:取消置顶，1:置顶) }
     * @return 返回消息全部列表集合
     */
    public ArrayList<StdMessagesVirtual> GetMessagesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetMessagesAllListWhere(params);
    }

    /**
     * 获取未读消息数量
     *
     * @param params { MemberID:当前用户ID}
     * @return 返回未读消息数量
     */
    public Integer GetMessagesCountWhere(HashMap<String, Object> params) {
        // The Integer result is boxed and comes straight from the service, so callers should not
        // assume it is non-null before unboxing.
        return dbWeb.GetMessagesCountWhere(params);
    }

    /**
     * 根据条件获取消息列表集合【老师端：只包含系统消息）】
     *
     * @param params { MemberID:老师ID, RoleID:角色ID, MessageContent:消息内容, TopRanking:是否置顶 }
     * @return 返回消息全部列表集合
     */
    public ArrayList<StdMessagesVirtual> GetTeacherManageMessagesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeacherManageMessagesAllListWhere(params);
    }

    /**
     * 根据条件获取消息分页列表集合【老师端：消息管理】
     *
     * @param params    { MemberID:老师ID, RoleID:角色ID, MessageContent:消息内容, TopRanking:是否置顶 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回消息分页列表集合
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTeacherManageMessagesPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherManageMessagesPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 获取消息明细
     *
     * @param params { ID:消息ID, LoginUserId:当前用户ID }
     * @return 返回消息明细
     */
    public MessageDetailsVirtual GetMessageDetail(HashMap<String, Object> params) {
        return dbWeb.GetMessageDetail(params);
    }

    /**
     * 获取消息明细【老师端：消息管理】
     *
     * @param params { ID:消息ID, LoginUserId:当前用户ID }
     * @return 返回消息明细
     */
    public MessageDetailsVirtual GetTeacherManageMessagesDetail(HashMap<String, Object> params) {
        return dbWeb.GetTeacherManageMessagesDetail(params);
    }

    /**
     * 保存消息【老师端：消息管理】
     *
     * @param messageDetails 消息实体对象集合
     * @return 返回保存结果
     */
    public Boolean SettingTeacherManageMessages(ArrayList<MessageDetailsVirtual> messageDetails) {
        // A save is sent as MessageDetailsVirtual objects, while RemoveMessages below takes
        // StdMessages. Each call needs the entity type that matches it.
        return dbWeb.SettingTeacherManageMessages(messageDetails);
    }

    /**
     * 删除消息【老师端：消息管理】
     *
     * @param messages 消息实体对象集合
     * @return 返回删除结果
     */
    public Boolean RemoveMessages(ArrayList<StdMessages> messages) {
        // The whole list is forwarded in one call, and this method does not check for an empty
        // list.
        return dbWeb.RemoveMessages(messages);
    }
}
