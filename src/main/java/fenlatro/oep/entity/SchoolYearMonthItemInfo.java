/*
 * Holds one school year and month as Integers, a display name for the month, and a Date; the four
 * values are stored independently and start null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class SchoolYearMonthItemInfo
{
	private Integer SchoolYear = null;
	private Integer SchoolMonth = null;
	private String SchoolMonthName = null;
	private Date SchoolDateTime = null;

	public Integer getSchoolYear()
	{
		return SchoolYear;
	}

	public void setSchoolYear(Integer schoolYear)
	{
		SchoolYear = schoolYear;
	}

	public Integer getSchoolMonth()
	{
		return SchoolMonth;
	}

	public void setSchoolMonth(Integer schoolMonth)
	{
		SchoolMonth = schoolMonth;
	}

	public String getSchoolMonthName()
	{
		return SchoolMonthName;
	}

	public void setSchoolMonthName(String schoolMonthName)
	{
		SchoolMonthName = schoolMonthName;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result also
	 * changes this object's value.
	 */
	public Date getSchoolDateTime()
	{
		return SchoolDateTime;
	}

	public void setSchoolDateTime(Date schoolDateTime)
	{
		SchoolDateTime = schoolDateTime;
	}
}
