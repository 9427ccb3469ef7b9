package fenlatro.oep.entity.enums;

/**
 * 用户扫码登录缓存状态 1：未扫描，2：超时，3：扫描成功，4：已点击授权登录，5：已点击不授权登录，6：正在登录
 */
public enum UserScanLoginCacheStatus {
	/// <summary>
	/// 未定义
	/// </summary>
	Undefined(0),

	/// <summary>
	/// 未扫描
	/// </summary>
	UnScan(1),

	/// <summary>
	/// 超时
	/// </summary>
	Timeout(2),

	/// <summary>
	/// 扫描成功
	/// </summary>
	ScanSuccess(3),

	/// <summary>
	/// 已点击授权登录
	/// </summary>
	AuthorizedLogin(4),

	/// <summary>
	/// 已点击不授权登录
	/// </summary>
	UnauthorizedLogin(5),

	/// <summary>
	/// 正在登录
	/// </summary>
	AuthorizedLogining(6);

	private int value = 0;

	UserScanLoginCacheStatus(int value) {
		this.value = value;
	}

	/**
	 * Maps 1 to 6 onto their constants. Undefined (0) and unknown numbers return null, so check
	 * the result before use.
	 */
	public static UserScanLoginCacheStatus valueOf(int i) {
		switch (i) {

		case 1:
			return UserScanLoginCacheStatus.UnScan;
		case 2:
			return UserScanLoginCacheStatus.Timeout;
		case 3:
			return UserScanLoginCacheStatus.ScanSuccess;
		case 4:
			return UserScanLoginCacheStatus.AuthorizedLogin;
		case 5:
			return UserScanLoginCacheStatus.UnauthorizedLogin;
		case 6:
			return UserScanLoginCacheStatus.AuthorizedLogining;
		}
		// Reached for 0 and for any number outside 1 to 6.
		return null;
	}

	public int value() {
		return this.value;
	}
}
