package fenlatro.oep.entity.enums;

/**
 * Attachment type keys are numeric strings, so compare them with equals() rather than ==. For
 * example, Audio.value() is "1".
 */
public enum QuestionAnswerAttachmentTypeKeyItem {

    /// <summary>
    /// 未定义
    /// </summary>
    Undefined("0"),

    /// <summary>
    /// 语音
    /// </summary>
    Audio("1"),

    /// <summary>
    /// 视频
    /// </summary>
    Video("2"),

    /// <summary>
    /// 图片
    /// </summary>
    Other("3");
    
	private String value;
    /**
     * Each constant stores its key string unchanged.
     */
    QuestionAnswerAttachmentTypeKeyItem(String value){this.value=value;}

	public String value(){	return this.value;	}
}
