/*
 * Saves read-message records for users by passing the whole list to the web service client in one
 * call.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.StdUserReadMessage;
import fenlatro.oep.servicereferences.OEPWebService;

public class StdUserReadMessageDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 保存用户已读消息
     *
     * @param userReadMessages 用户已读消息实体对象集合
     * @return 返回保存结果
     */
    public Boolean SettingUserReadMessage(ArrayList<StdUserReadMessage> userReadMessages) {
        // The service's result is returned unchanged, and the list is not checked first.
        return dbWeb.SettingUserReadMessage(userReadMessages);
    }
}
