package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.StdSysMenuDetailVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for home menu queries.
 */
public class StdSysMenuDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 获取首页菜单列表集合
     *
     * @param params { Language: 1:zh-CN 2:en-US, LoginChannelType:0:Web后台 1:移动端（学生） 2:移动端（老师）3:教务后台, LoginUserId:登录用户ID, CommunityID:社区ID }
     * @return 返回首页菜单列表
     */
    public ArrayList<StdSysMenuDetailVirtual> GetAppHomeMenuDetailAllListWhere(HashMap<String, Object> params) {
        // Language and LoginChannelType are numeric codes, as listed in the doc comment. They are
        // forwarded unchecked.
        return dbWeb.GetAppHomeMenuDetailAllListWhere(params);
    }

}
