package fenlatro.oep.entity;

import java.util.Date;

/**
 * Row of a paper setting's using-object joined with extra columns; every added field starts null,
 * so null means the value was not loaded rather than zero or empty.
 */
public class ExQuestionPaperSettingUsingObjectsVirtual extends ExQuestionPaperSettingUsingObjects{

	/**
	 * Kept apart from UserCount; nothing here keeps it at or below that value.
	 */
	private Integer CommitUserCount=null;

	private Date StartTime=null;

	private Date EndTime=null;

	private String ObjectCode=null;

	private String ObjectName=null;
	
	private Integer UserCount=null; 
	
	/**
	 * 提交用户数
	 * @return 提交用户数
	 */
	public Integer getCommitUserCount() {
		return CommitUserCount;
	}

	/**
	 * 提交用户数
	 * @param 提交用户数
	 * @return void
	 */
	public void setCommitUserCount(Integer commitUserCount) {
		this.CommitUserCount = commitUserCount;
	}

	/**
	 * 开始时间
	 * @return 开始时间
	 */
	public Date getStartTime() {
		return StartTime;
	}

	/**
	 * 开始时间
	 * @param 开始时间
	 * @return void
	 */
	public void setStartTime(Date startTime) {
		this.StartTime = startTime;
	}

	/**
	 * 结束时间
	 * @return 结束时间
	 */
	public Date getEndTime() {
		return EndTime;
	}

	/**
	 * 结束时间
	 * @param 结束时间
	 * @return void
	 */
	public void setEndTime(Date endTime) {
		this.EndTime = endTime;
	}

	/**
	 * 对象编码
	 * @return 对象编码
	 */
	public String getObjectCode() {
		return ObjectCode;
	}

	/**
	 * 对象编码
	 * @param 对象编码
	 * @return void
	 */
	public void setObjectCode(String objectCode) {
		this.ObjectCode = objectCode;
	}

	/**
	 * 对象名称
	 * @return 对象名称
	 */
	public String getObjectName() {
		return ObjectName;
	}

	/**
	 * 对象名称
	 * @param 对象名称
	 * @return void
	 */
	public void setObjectName(String objectName) {
		this.ObjectName = objectName;
	}

	public Integer getUserCount() {
		return UserCount;
	}

	/**
	 * Unlike the other setters this assigns without "this.", which works only because the
	 * parameter name differs in case from the field.
	 */
	public void setUserCount(Integer userCount) {
		UserCount = userCount;
	}

}
