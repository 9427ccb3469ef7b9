package fenlatro.oep.entity.enums;

/**
 * Score viewing mode keys run from "0" to "4". They are strings, so compare them with equals().
 */
public enum ScoreViewingModePickListKeyItem {

    /// <summary>
    /// 未定义
    /// </summary>
    Undefined("0"),

    /// <summary>
    /// 提交后
    /// </summary>
    Submitted("1"),

    /// <summary>
    /// 考试结束后
    /// </summary>
    Timeout("2"),

    /// <summary>
    /// 老师批阅后
    /// </summary>
    Approved("3"),

    /// <summary>
    /// 全部答完后
    /// </summary>
    Answered("4");
    
	private String value;
    /**
     * Each constant stores its key string unchanged.
     */
    ScoreViewingModePickListKeyItem(String value){this.value=value;}

	public String value(){	return this.value;	}
}
