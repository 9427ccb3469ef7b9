package fenlatro.oep.entity;

//同步用户帐号与微信扫码注册后，用于将信息同步到Users
public class StdUsersVirtual extends StdUsers{
	
	//选择状态
	private boolean IsCheck;
	
	/// <summary>
	/// 支付宝用户ID,支付宝用户ID为固定值，采用此值构建支付授权信息
	/// </summary>
	private String AlipayUserID = null;

	/// <summary>
	/// 支付宝用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	/// </summary>
	private String AlipayNickname = null;

	/// <summary>
	/// 微信用户的UnionID。UnionID为固定值，用于对不同公众号的系统的同一授权用户识别
	/// </summary>
	private String WeChatUnionID = null;

	/// <summary>
	/// 微信用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	/// </summary>
	private String WeChatNickname = null;

	/// <summary>
	/// 公众号OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	/// </summary>
	private String WeChatMPOpenID = null;

	/// <summary>
	/// 移动OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	/// </summary>
	private String WeChatMobileOpenID = null;

	/// <summary>
	/// 网站OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	/// </summary>
	private String WeChatWebSiteOpenID = null;

	
	/**
	 * 选择状态
	 * @return 是否选择
	 */
	public boolean isCheck() {  
        // Primitive boolean, so it defaults to false when never set.
        return IsCheck;  
    }  
	/**
	 * 设置选择
	 * @param value 是否选择
	 */
    public void setCheck(boolean value) {  
        this.IsCheck = value;  
    } 
	
	/**
	 * 支付宝用户ID,支付宝用户ID为固定值，采用此值构建支付授权信息
	 * @return 支付宝用户ID
	 */
	public String getAlipayUserID() {
		// May be null when no Alipay binding was given.
		return AlipayUserID;
	}
	/**
	 * 支付宝用户ID,支付宝用户ID为固定值，采用此值构建支付授权信息
	 * @param value 支付宝用户ID
	 */
	public void setAlipayUserID(String value)
	{
		AlipayUserID = value;
	}
	
	/**
	 * 支付宝用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	 * @return 支付宝用户呢称
	 */
	public String getAlipayNickname() {
		return AlipayNickname;
	}
	/**
	 * 支付宝用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	 * @param value 支付宝用户呢称
	 */
	public void setAlipayNickname(String value)
	{
		AlipayNickname = value;
	}
	
	/**
	 * 微信用户的UnionID。UnionID为固定值，用于对不同公众号的系统的同一授权用户识别
	 * @return 微信用户的微信同一ID
	 */
	public String getWeChatUnionID() {
		// May be null when no WeChat binding was given.
		return WeChatUnionID;
	}
	
	/**
	 * 微信用户的UnionID。UnionID为固定值，用于对不同公众号的系统的同一授权用户识别
	 * @param value 微信用户的微信同一ID
	 */
	public void setWeChatUnionID(String value){
		WeChatUnionID = value;
	}
	
	/**
	 * 微信用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	 * @return 微信用户呢称
	 */
	public String getWeChatNickname() {
		return WeChatNickname;
	}
	
	/**
	 * 微信用户呢称,由于用户可修改呢称，不能作为唯一ID，可用于昵称显示
	 * @param value 微信用户呢称
	 */
	public void setWeChatNickname(String value){
		WeChatNickname = value;
	}
	
	/**
	 * 公众号OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @return 公众号OpenID
	 */
	public String getWeChatMPOpenID() {
		return WeChatMPOpenID;
	}
	
	/**
	 * 公众号OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @param value 公众号OpenID
	 */
	public void setWeChatMPOpenID(String value){
		WeChatMPOpenID = value;
	}
	
	/**
	 * 移动OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @return 移动OpenID
	 */
	public String getWeChatMobileOpenID() {
		return WeChatMobileOpenID;
	}
	
	/**
	 * 移动OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @param value 移动OpenID
	 */
	public void setWeChatMobileOpenID(String value){
		WeChatMobileOpenID = value;
	}
	
	/**
	 * 网站OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @return 网站OpenID
	 */
	public String getWeChatWebSiteOpenID() {
		return WeChatWebSiteOpenID;
	}
	
	/**
	 * 网站OpenID。微信用户OpenID为固定值，采用此值构建微信授权信息
	 * @param value 网站OpenID
	 */
	public void setWeChatWebSiteOpenID(String value){
		WeChatWebSiteOpenID = value;
	}
	
	/**
	 * 姓名拼音，始终为空字符串
	 * @return ""
	 */
	public String getRealNameSpell() {
		// Always returns "". It ignores both RealName and the inherited Spell field, so callers
		// needing pinyin must use getSpell.
		return "";
	}  
	

}
