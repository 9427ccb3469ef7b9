package fenlatro.oep.entity;

/**
 * A question paper setting as seen by a teacher.
 * This class extends {@link ExQuestionPaperSettingsVirtual} with the name of the using
 * object type, the number of users who have submitted and the total number of users.
 */
public class ExTeacherQuestionPaperSettingsVirtual extends ExQuestionPaperSettingsVirtual{
	/**
	 * The name of the type of object that the question paper is used for.
	 */
	private String UsingObjectTypeName=null;
	/**
	 * The number of users who have submitted.
	 */
	private Integer CommitUserCount=null;
	/**
	 * The total number of users.
	 */
	private Integer UserCount=null;
	/**
	 * Retrieves the name of the type of object that the question paper is used for.
	 */
	public String getUsingObjectTypeName() {
		return UsingObjectTypeName;
	}
	/**
	 * Sets the name of the type of object that the question paper is used for.
	 *
	 * @param usingObjectTypeName the name of the using object type.
	 */
	public void setUsingObjectTypeName(String usingObjectTypeName) {
		UsingObjectTypeName = usingObjectTypeName;
	}
	/**
	 * Retrieves the number of users who have submitted.
	 */
	public Integer getCommitUserCount() {
		return CommitUserCount;
	}
	/**
	 * Sets the number of users who have submitted.
	 *
	 * @param commitUserCount the number of users who have submitted.
	 */
	public void setCommitUserCount(Integer commitUserCount) {
		CommitUserCount = commitUserCount;
	}
	/**
	 * Retrieves the total number of users.
	 */
	public Integer getUserCount() {
		return UserCount;
	}
	/**
	 * Sets the total number of users.
	 *
	 * @param userCount the total number of users.
	 */
	public void setUserCount(Integer userCount) {
		UserCount = userCount;
	}
}
