/*
 * Implements ISettingAction without extending any record, so it holds only an action code, a user
 * ID, a cache key string and a setting-by ID. Each getter returns exactly what its setter stored.
 */
package fenlatro.oep.entity;

/*
 * 该实体主要用来传递参数用 的，绑定微信号，以用户身份去绑定微信号
 */
public class SettingWeChatRelatedToUserInfo implements ISettingAction {

	private Integer SettingActionType;
	private Integer UserID = null;
	private String WeChatOAuthCacheKey = null;
	private Integer SettingBy = null;

	@Override
	public Integer getSettingActionType() {
		return SettingActionType;
	}

	@Override
	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;

	}

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	/**
	 * The class only stores this key and never reads through it.
	 */
	public String getWeChatOAuthCacheKey() {
		return WeChatOAuthCacheKey;
	}

	public void setWeChatOAuthCacheKey(String weChatOAuthCacheKey) {
		WeChatOAuthCacheKey = weChatOAuthCacheKey;
	}

	public Integer getSettingBy() {
		return SettingBy;
	}

	public void setSettingBy(Integer settingBy) {
		SettingBy = settingBy;
	}

}
