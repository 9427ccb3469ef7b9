/*
 * Enumerates notification kinds, each with a fixed int code from 0 to 9 that valueOf(int) maps
 * back to a constant.
 */
package fenlatro.oep.push;

public enum NotifyType {
	// 通知消息类型
	Undefined(0), Message(1), Exam(2), FormativeExam(3), ClassReminder(4), OADailySchedule(5), OAEmailSend(6), OASmsSend(
			7), OACaseFollowup(8), OACaseProcessChange(9);
	private int value = 0;

	private NotifyType(int value) {
		this.value = value;
	}

	/**
	 * Codes outside 1 to 9 give Undefined: valueOf(4) is ClassReminder, while valueOf(0) and
	 * valueOf(12) are both Undefined.
	 */
	public static NotifyType valueOf(int value) { // 手写的从int到enum的转换函数
		switch (value) {
		case 1:
			return Message;
		case 2:
			return Exam;
		case 3:
			return FormativeExam;
		case 4:
			return ClassReminder;
		case 5:
			return OADailySchedule;
		case 6:
			return OAEmailSend;
		case 7:
			return OASmsSend;
		case 8:
			return OACaseFollowup;
		case 9:
			return OACaseProcessChange;
		default:
			return Undefined;
		}
	}

	public int value() {
		return this.value;
	}

}
