/*
 * Maps the integer codes 1 to 4 to four resource kinds in both directions: value() gives the code
 * and valueOf(int) looks it up.
 */
package fenlatro.oep.manager;

/**
 * Content type of a chapter or course resource, parsed from its ContentTypeKeyItem.
 */
public enum SourceEnumType {
    Text(1), // 文本
    PPT(2), // 演示文稿
    Video(3), // 视频
    Attachment(4); // 附件

    private int value = 0;

    SourceEnumType(int value) {
        this.value = value;
    }

    /**
     * A code with no matching type gives null.
     */
    public static SourceEnumType valueOf(int value) {
        // Example: valueOf(3) gives Video, while 0 or 5 give null, so callers must check.
        switch (value) {
            case 1:
                return Text;
            case 2:
                return PPT;
            case 3:
                return Video;
            case 4:
                return Attachment;
            default:
                return null;
        }
    }

    public int value() {
        return value;
    }
}
