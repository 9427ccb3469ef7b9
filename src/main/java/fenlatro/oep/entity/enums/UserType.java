/*
 * Pairs each user type with its code, readable through value() or getValue(), and maps a code back
 * through valueOf(int).
 */
package fenlatro.oep.entity.enums;

/**
 * Login user type. The value is what the server returns with the login (ExtraContent) and what
 * is stored in SystemSettingInfo and sent back as "UserType"; 0 means not logged in.
 */
public enum UserType {
	Undefined(0)
	,Admin(1) // 管理员
	,Teacher(2) // 老师
	,Student(3) // 学生
	,Community(4) // 社区用户
	,CampaignTrainee(5); // 营训学员
	private int value=0;
	private UserType(int value)
	{
		this.value=value;
	}
	/**
	 * Any code not listed, including 0, gives Undefined, never null.
	 */
	public static UserType valueOf(int value)
	{
		// The round trip valueOf(n).value() == n holds only for n from 1 to 5; for 0, 9 or -1 the
		// result is Undefined, whose value() is 0.
		switch(value)
		{
		case 1:
			return Admin;
		case 2:
			return Teacher;
		case 3:
			return Student;
		case 4:
			return Community;
		case 5:
			return CampaignTrainee;
		default:
			return Undefined;
		}
	}
	public int value()
	{
		return value;
	}
	/**
	 * The same code as value(); Kotlin reads it as the property value.
	 */
	public int getValue()
	{
		return value;
	}
}
