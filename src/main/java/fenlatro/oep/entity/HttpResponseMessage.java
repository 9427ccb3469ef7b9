/*
 * Wraps a reply with a status code, typed content, a message, a message code and a success flag,
 * which default to 0, null, an empty string, 0 and false. CopyTo moves all five values onto
 * another instance.
 */
package fenlatro.oep.entity;

/// <summary>
/// HTTP反馈信息
/// </summary>
/// <typeparam name="T">反馈内容</typeparam>
public class HttpResponseMessage<T> {
	/// <summary>
	/// 状态码
	/// </summary>
	private int StatusCode=0;

	public int getStatusCode() {
		return this.StatusCode;
	}

	public void setStatusCode(int value) {
		this.StatusCode = value;
	}

	/// <summary>
	/// 反馈内容
	/// </summary>
	private T Content;

	public T getContent() {
		return this.Content;
	}

	public void setContent(T value) {
		this.Content = value;
	}

	/// <summary>
	/// 反馈信息
	/// </summary>
	private String Message ="";

	public String getMessage() {
		return this.Message;
	}

	public void setMessage(String value) {
		this.Message = value;
	}

	/// <summary>
	/// 反馈信息代码
	/// </summary>
	private int MessageCode =0;

	public int getMessageCode() {
		return this.MessageCode;
	}

	public void setMessageCode(int value) {
		this.MessageCode = value;
	}

	/// <summary>
	/// 是否有执行
	/// </summary>
	private boolean Success =false;

	/**
	 * Success stays false until it is set, whatever the status code holds.
	 */
	public boolean getSuccess() {
		return this.Success;
	}

	public void setSuccess(boolean value) {
		this.Success = value;
	}

	/**
	 * A null target is ignored without error. Content is copied by reference, so both instances
	 * then share the same content object.
	 */
	public void CopyTo(HttpResponseMessage<T> target) {
		if (target == null) {
			return;
		}

		target.StatusCode = this.StatusCode;
		target.Content = this.Content;
		target.Message = this.Message;
		target.MessageCode = this.MessageCode;
		target.Success = this.Success;
	}
}
