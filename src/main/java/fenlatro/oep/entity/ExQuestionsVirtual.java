/*
 * Extends the question row with display values: the question type name and key item, a count of
 * committing users, and answer-attachment settings. Each value is a plain field with a getter and
 * setter and no logic, and every added field is null until its setter runs.
 */
package fenlatro.oep.entity;

/**
 * 试题表的实体类。【视图】
 *
 */
public class ExQuestionsVirtual extends ExQuestions
{
	/**
	 * The answer attachment type is a nullable Integer; its key item and name live in the two
	 * fields below, and no setter here keeps the three in step.
	 */
	private Integer QuestionAnswerAttachmentType;
	private String QuestionAnswerAttachmentTypeKeyItem;
	private String QuestionAnswerAttachmentTypeName;
	/**
	 * Both availability flags are Boolean objects, not primitives, so they are null until set; a
	 * caller that unboxes an unset flag to boolean gets a NullPointerException.
	 */
	private Boolean QuestionAnswerUseAttachmentAvailable;
	private Boolean QuestionAnswerUseTextAvailable;

	/**
	 * QuestionTypeName。 QuestionTypeName。
	 */
	private String QuestionTypeName = null;

	/**
	 * KeyItem。 KeyItem。
	 */
	private String QuestionTypePickListKeyItem = null;

	/**
	 * CommitUserCount。 CommitUserCount。
	 */
	private Integer CommitUserCount = null;

	public ExQuestionsVirtual()
	{
	}

	public String getQuestionTypeName()
	{
		return QuestionTypeName;
	}

	public void setQuestionTypeName(String questionTypeName)
	{
		QuestionTypeName = questionTypeName;
	}

	public String getQuestionTypePickListKeyItem()
	{
		return QuestionTypePickListKeyItem;
	}

	public void setQuestionTypePickListKeyItem(String questionTypePickListKeyItem)
	{
		QuestionTypePickListKeyItem = questionTypePickListKeyItem;
	}

	/**
	 * Null rather than zero when never set, so check for null before doing arithmetic on it.
	 */
	public Integer getCommitUserCount()
	{
		return CommitUserCount;
	}

	public void setCommitUserCount(Integer commitUserCount)
	{
		CommitUserCount = commitUserCount;
	}

	public String getQuestionAnswerAttachmentTypeKeyItem()
	{
		return QuestionAnswerAttachmentTypeKeyItem;
	}

	public void setQuestionAnswerAttachmentTypeKeyItem(String questionAnswerAttachmentTypeKeyItem)
	{
		QuestionAnswerAttachmentTypeKeyItem = questionAnswerAttachmentTypeKeyItem;
	}

	public String getQuestionAnswerAttachmentTypeName()
	{
		return QuestionAnswerAttachmentTypeName;
	}

	public void setQuestionAnswerAttachmentTypeName(String questionAnswerAttachmentTypeName)
	{
		QuestionAnswerAttachmentTypeName = questionAnswerAttachmentTypeName;
	}

	public Boolean getQuestionAnswerUseTextAvailable()
	{
		return QuestionAnswerUseTextAvailable;
	}

	public void setQuestionAnswerUseTextAvailable(Boolean questionAnswerUseTextAvailable)
	{
		QuestionAnswerUseTextAvailable = questionAnswerUseTextAvailable;
	}

	public Boolean getQuestionAnswerUseAttachmentAvailable()
	{
		return QuestionAnswerUseAttachmentAvailable;
	}

	public void setQuestionAnswerUseAttachmentAvailable(Boolean questionAnswerUseAttachmentAvailable)
	{
		QuestionAnswerUseAttachmentAvailable = questionAnswerUseAttachmentAvailable;
	}

	public Integer getQuestionAnswerAttachmentType()
	{
		return QuestionAnswerAttachmentType;
	}

	public void setQuestionAnswerAttachmentType(Integer questionAnswerAttachmentType)
	{
		QuestionAnswerAttachmentType = questionAnswerAttachmentType;
	}
}
