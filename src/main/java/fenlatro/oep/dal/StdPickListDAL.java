/*
 * Groups the dropdown-list lookups, each one a single pass-through to the web service client. The
 * filter map goes out as given, and the returned list comes back as is. The methods share only the
 * client field, keep no state between calls, and need no call order.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class StdPickListDAL extends DALBase {

    /**
     * A client is built for each instance; the final field keeps every method on the same client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取下拉列表全部列表集合
     *
     * @param params { PickListCode:代码表单Code, OrgnazationID:机构ID, CourseID:课程ID, FilterText:检索过滤条件 }
     * @return 返回下拉列表全部列表集合
     */
    public ArrayList<StdPickListVirtual> GetPickListAllListWhere(HashMap<String, Object> params) {
        // The PickListCode key chooses which code table the service reads, and the other keys
        // narrow it.
        return dbWeb.GetPickListAllListWhere(params);
    }

    /**
     * 根据条件获取消息类别下拉列表集合
     *
     * @param params { MessageCategory:消息类别全部, LoginUserId:登录用户ID }
     * @return 返回消息类别下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetMessageCategoryPickListAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetMessageCategoryPickListAllListWhere(params);
    }

    /**
     * 根据条件获取消息发送对象类型下拉列表集合
     *
     * @return 返回消息发送对象类型下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetMessageSendingObjectTypePickListAllListWhere(HashMap<String, Object> params) {
        // The map is forwarded as received even though no keys are documented for it, so the
        // caller decides what to send.
        return dbWeb.GetMessageSendingObjectTypePickListAllListWhere(params);
    }

    /**
     * 获取考试类型下拉列表集合
     *
     * @param params { Value:课程ID }
     * @return 返回考试类型下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetExamPlatformPickListAllListWhere(HashMap<String, Object> params) {
        // The course ID goes under the generic Value key, not a CourseID key.
        return dbWeb.GetExamPlatformPickListAllListWhere(params);
    }

    /**
     * 获取考试结果类型下拉列表集合
     *
     * @param params { Value:课程ID }
     * @return 返回考试结果类型下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetExamResultPlatformPickListAllListWhere(HashMap<String, Object> params) {
        // Uses the same Value-keyed course ID map as the exam type lookup.
        return dbWeb.GetExamResultPlatformPickListAllListWhere(params);
    }

    /**
     * 根据条件获取资源类型下拉列表集合
     *
     * @param params 参数
     * @return 返回下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(HashMap<String, Object> params) {
        // Keys for this map are not documented here; it is forwarded unchanged.
        return dbWeb.GetLibBookConfigPickListAllListWhere(params);
    }

    /**
     * 获取论坛板块下拉列表集合
     *
     * @param params 参数
     * @return 返回论坛板块下拉列表集合
     */
    public ArrayList<StdPickListVirtual> GetCommunityPickListLimitedListWhere(HashMap<String, Object> params) {
        return dbWeb.GetCommunityPickListLimitedListWhere(params);
    }
}
