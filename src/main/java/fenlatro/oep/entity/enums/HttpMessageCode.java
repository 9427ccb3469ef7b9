package fenlatro.oep.entity.enums;

/**
 * 服务器响应状态码
 */
public enum HttpMessageCode {
	/**
	 * NoPermissions is -1, so the codes start below zero; no reverse lookup exists here.
	 */
	NoPermissions(-1)//没有权限
	,Undefined(0)// 未定义
	,Success(1)// 成功
	,Fail(2)// 失败
	,Unknown(3) // 未知
	,UserIsLocked(4) // 用户已被锁定
	,PasswordError(5) // 密码错误
	,NoThisUser(6) // 未注册用户
	,OldPasswordError(7)//原密码错误
	,Unactivated(8)//未激活
	,NeedUpdatePassword(9);//需要修改密码
	private int value;
	private HttpMessageCode(int value)
	{
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
