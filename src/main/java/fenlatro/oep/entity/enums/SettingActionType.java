package fenlatro.oep.entity.enums;

/// <summary>
/// 设置操作类型
/// </summary>
public enum SettingActionType {

    /// <summary>
    /// 未定义
    /// </summary>
    Undefined(0),

    /// <summary>
    /// 添加
    /// </summary>
    Insert(1),

    /// <summary>
    /// 更新
    /// </summary>
    Update(2),

    /// <summary>
    /// 不存在，添加；存在，更新
    /// </summary>
    InsertOrUpdate(3),

    /// <summary>
    /// 删除
    /// </summary>
    Delete(4),

    /// <summary>
    /// 标志删除
    /// </summary>
    MarkDeleted(5),

    /// <summary>
    /// 签到
    /// </summary>
    SignIn(6),

    /// <summary>
    /// 取消签到
    /// </summary>
    CancelSignIn(7),

    /// <summary>
    /// 正课时长累加
    /// </summary>
    AddInClassLearningDuration(8),

    /// <summary>
    /// 课后时长累加
    /// </summary>
    AddAfterClassLearningDuration(9),

    /// <summary>
    /// 正课认证时长累加
    /// </summary>
    AddInClassLearningCertificate(10),

    /// <summary>
    /// 课后认证时长累加
    /// </summary>
    AddAfterClassLearningCertificate(11),

    /// <summary>
    /// 总时长累加
    /// </summary>
    AddDuration(12),

    /// <summary>
    /// 正课时长清空
    /// </summary>
    ClearInClassLearningDuration(13),

    /// <summary>
    /// 课后时长清空
    /// </summary>
    ClearAfterClassLearningDuration(14),

    /// <summary>
    /// 总时长清空
    /// </summary>
    ClearDuration(15),

    /// <summary>
    /// 正课时长设置
    /// </summary>
    SetInClassLearningDuration(16),

    /// <summary>
    /// 课后时长设置
    /// </summary>
    SetAfterClassLearningDuration(17),

    /// <summary>
    /// 总时长设置
    /// </summary>
    SetDuration(18),

    /// <summary>
    /// 重置
    /// </summary>
    Reset(19),

    /// <summary>
    /// 提交
    /// </summary>
    Summit(20),

    /// <summary>
    /// 清空
    /// </summary>
    Clear(21),

    /// <summary>
    /// 累加次数
    /// </summary>
    AddCounter(22),
    /// <summary>
    /// 设置次数
    /// </summary>
    SetCounter(23);
	private int value = 0;

	SettingActionType(int value) {
		this.value = value;
	}

	/**
	 * This overloads the inherited valueOf(String). It maps 1 to 23 onto their constants.
	 * Undefined (0) and any number outside 1 to 23 return null, so callers must check for null. A
	 * new constant also needs a case here.
	 */
	public static SettingActionType valueOf(int i) {
		switch (i) {

		// Each case number must equal the value passed to that constant's constructor. For
		// example, 20 maps to Summit.
		case 1:
			return SettingActionType.Insert;
		case 2:
			return SettingActionType.Update;
		case 3:
			return SettingActionType.InsertOrUpdate;
		case 4:
			return SettingActionType.Delete;
		case 5:
			return SettingActionType.MarkDeleted;
		case 6:
			return SettingActionType.SignIn;
		case 7:
			return SettingActionType.CancelSignIn;
		case 8:
			return SettingActionType.AddInClassLearningDuration;
		case 9:
			return SettingActionType.AddAfterClassLearningDuration;
		case 10:
			return SettingActionType.AddInClassLearningCertificate;
		case 11:
			return SettingActionType.AddAfterClassLearningCertificate;
		case 12:
			return SettingActionType.AddDuration;
		case 13:
			return SettingActionType.ClearInClassLearningDuration;
		case 14:
			return SettingActionType.ClearAfterClassLearningDuration;
		case 15:
			return SettingActionType.ClearDuration;
		case 16:
			return SettingActionType.SetInClassLearningDuration;
		case 17:
			return SettingActionType.SetAfterClassLearningDuration;
		case 18:
			return SettingActionType.SetDuration;
		case 19:
			return SettingActionType.Reset;
		case 20:
			return SettingActionType.Summit;
		case 21:
			return SettingActionType.Clear;
		case 22:
			return SettingActionType.AddCounter;
		case 23:
			return SettingActionType.SetCounter;
		}
		// Reached for 0, for negative numbers and for anything above 23.
		return null;
	}

	/**
	 * The number stored for this constant, for example 8 for AddInClassLearningDuration.
	 */
	public int value() {
		return this.value;
	}
}
