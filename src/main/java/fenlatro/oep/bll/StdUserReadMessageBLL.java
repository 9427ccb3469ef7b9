package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.StdUserReadMessageDAL;
import fenlatro.oep.entity.StdUserReadMessage;

/**
 * Business layer for a user's read-message records, delegating to its own StdUserReadMessageDAL
 * instance.
 */
public class StdUserReadMessageBLL extends BLLBase {
    //region 公共变量
    /**
     * 公有数据操作类
     */
    private final StdUserReadMessageDAL dal = new StdUserReadMessageDAL();
    //endregion 公共变量

    //region 公共方法
    /**
     * 添加或更新用户阅读消息
     * @param mpSettingDatas 要添加或更新的用户阅读消息数据
     * @return 是否保存成功
     */
    public Boolean SettingUserReadMessage(StdUserReadMessage mpSettingDatas) {
        ArrayList<StdUserReadMessage> lstSettingDatas = new ArrayList<>();

        // Wraps the single entity in a one-element list; a null argument is still added as a null
        // element.
        lstSettingDatas.add(mpSettingDatas);
        return SettingUserReadMessage(lstSettingDatas);
    }
    /**
     * 添加或更新用户阅读消息
     * @param lstSettingDatas 要添加或更新的用户阅读消息数据
     * @return 是否保存成功
     */
    public Boolean SettingUserReadMessage(ArrayList<StdUserReadMessage> lstSettingDatas) {
        return dal.SettingUserReadMessage(lstSettingDatas);
    }
    //endregion 公共方法
}
