/*
 * Holds shared constants: schedule view type strings, a broadcast action and a permission name, a
 * date display pattern with separator, request codes, and numeric codes for report type, play
 * state and document list category.
 */
package fenlatro.oep.utils;

/**
 * 常量工具
 */

public class ConstantUtil {

    public static final String SCHEDULE_TEACHER="1";
    public static final String SCHEDULE_TEACHER_CLASS="2";
    public static final String SCHEDULE_STUDENT="3";
    public static final String SCHEDULE_TEACHER_TEAM="4";
    public static final String SCHEDULE_TEACHER_TEAM_BY_COURSE ="5";

    public final static String BROADCAST_RECEIVER_ACTION_WX_LOGIN = "broadcast.receiver.action.wx.login";
    /**
     * The pattern formats year, month, day, hour and minute, with literal characters in between.
     */
    public static final String DEF_DATE_FORMAT = "yyyy\u5e74MM\u6708dd\u65e5 HH:mm";
    public static final String DEF_DATE_SEPARATOR = " - ";

    public static final String PERMISSION_BROADCAST_RECEIVER = "fenlatro.oep.permission.RECEIVE_PERMISSION";

    /**
     * The request codes have distinct values so that result and permission callbacks can tell the
     * requests apart.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 110;
    public static final int GET_UNKNOWN_APP_SOURCES = 120;
    public static final int UPTATE_VERSION_REQUESTCODE = 130;
    public static final int REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE = 140;
    public static final int REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE = 150;

    public static final int TYPE_DAILY = 1;                // 日报
    public static final int TYPE_WORK_DIARY = 2;                // 作业日志

    /**
     * The play states run from 1 (not started) through 2 (playing) to 3 (ended).
     */
    public static final int NOT_STARTED = 1;                // 未开始
    public static final int PLAYING = 2;                // 播放中
    public static final int END_OF_PLAY = 3;                // 播放结束

    /**
     * These category codes 1 to 3 start at 1, like the other integer codes in this class.
     */
    public final static int ReadingHistory = 1;                  // 阅读记录
    public final static int Favorites = 2;                  // 我的收藏
    public final static int DocumentPackage = 3;                  // 资料包
}
