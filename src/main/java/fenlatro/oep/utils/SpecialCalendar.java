/*
 * Calendar arithmetic for month grids: a leap-year test, the day count of a month, and the weekday
 * of a month's first day, the last two also kept in fields.
 */
package fenlatro.oep.utils;

import java.util.Calendar;

public class SpecialCalendar {
	private int daysOfMonth = 0;		//某月的天数
	private int dayOfWeek = 0;

	//判断是否是闰年
	public boolean isLeapYear(int year) 
	{
		// Examples: 2000 is leap, 1900 is not, 2024 is leap.
		return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
	}
	//得到月的天数
	public int getDaysOfMonth(boolean isLeapYear, int month) 
	{
		// A month outside 1–12 matches no case and returns the field's previous value, which is 0
		// on a new instance.
		switch (month) 
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
			daysOfMonth = 31;
			break;
			case 2:
			if (isLeapYear) 
			{
				daysOfMonth = 29;
			}
			else {
				daysOfMonth = 28;
			}
			break;
			case 4:
			case 6:
			case 9:
			case 11:
			daysOfMonth = 30;
			break;
		}
		return daysOfMonth;
	}
	
	//日期
	public int getWeekdayOfMonth(int currentYear, int currentMonth) 
	{
		Calendar c = Calendar.getInstance();
		// The month arrives 1-based while Calendar's is 0-based. DAY_OF_WEEK runs from 1 for
		// Sunday to 7 for Saturday, so the method returns 0 for Sunday through 6 for Saturday.
		c.set(currentYear, currentMonth - 1, 1);
		//Calendar DAY_OF_WEEK属性将一个周的日历域值表示为整数。这些值是 SUNDAY、MONDAY、TUESDAY、WEDNESDAY、THURSDAY、FRIDAY 和 SATURDAY
		dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		return dayOfWeek;
	}
}
