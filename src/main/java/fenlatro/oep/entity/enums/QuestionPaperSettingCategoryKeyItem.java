package fenlatro.oep.entity.enums;

/**
 * Category keys are the strings "0" to "4". There is no reverse lookup, so a caller matching a
 * stored key must iterate values().
 */
public enum QuestionPaperSettingCategoryKeyItem {

    /// <summary>
    /// 未定义
    /// </summary>
    Undefined("0"),

    /// <summary>
    /// 普通作业
    /// </summary>
    OrdinaryWork("1"),

    /// <summary>
    /// 模拟试卷
    /// </summary>
    QuestionPaper("2"),

    /// <summary>
    /// 课程作业
    /// </summary>
    CourseWork("3"),

    /// <summary>
    /// 调查问卷
    /// </summary>
    Questionnaire("4");
    
	private String value;
    /**
     * Each constant stores its key string unchanged.
     */
    QuestionPaperSettingCategoryKeyItem(String value){this.value=value;}

	public String value(){	return this.value;	}
}
