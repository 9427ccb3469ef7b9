/*
 * Pairs each user role with an integer code. The reverse lookup returns Undefined for 0 or any
 * unknown code, so it never yields null.
 */
package fenlatro.oep.entity.enums;

public enum AliveUserRole {
	Undefined(0)
	,Manager(1)
	,Teacher(2)
	,Student(3);
	private int value=0;
	private AliveUserRole(int value)
	{
		this.value=value;
	}
	public static AliveUserRole valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return Manager;
		case 2:
			return Teacher;
		case 3:
			return Student;
		default:
			return Undefined;
		}
	}
	public int value()
	{
		return value;
	}
}
