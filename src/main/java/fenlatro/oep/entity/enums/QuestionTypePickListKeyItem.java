package fenlatro.oep.entity.enums;

/**
 * The keys skip "4": Subjectivity is "5". Code that treats the keys as a contiguous range will
 * miss it.
 */
public enum QuestionTypePickListKeyItem {
	
    /// <summary>
    /// 未定义
    /// </summary>
    Undefined("0"),

    /// <summary>
    /// 单选
    /// </summary>
    ChoicesSingle("1"),

    /// <summary>
    /// 多选
    /// </summary>
    ChoicesMulti("2"),

    /// <summary>
    /// 填空
    /// </summary>
    GapFilling("3"),

    /// <summary>
    /// 主观题
    /// </summary>
    Subjectivity("5");
	private String value;
	/**
	 * Each constant stores its key string unchanged.
	 */
	QuestionTypePickListKeyItem(String value){this.value=value;}

	public String value(){	return this.value;	}
}
