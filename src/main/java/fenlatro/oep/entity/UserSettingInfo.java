/*
 * Wraps one user info object of any type T, which is null until set.
 */
package fenlatro.oep.entity;

public class UserSettingInfo<T> {
    private T UserInfo = null;

    public T getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(T userInfo) {
        UserInfo = userInfo;
    }
}
