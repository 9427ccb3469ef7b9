/*
 * Groups three SchoolYearMonthItemInfo references, named previous, current and next; each is set
 * independently and starts null.
 */
package fenlatro.oep.entity;

public class SchoolYearMonthInfo
{
	/**
	 * Nothing links the three items, so the caller must keep their years and months in sequence.
	 */
	private SchoolYearMonthItemInfo Previous = null;
	private SchoolYearMonthItemInfo Current = null;
	private SchoolYearMonthItemInfo Next = null;

	public SchoolYearMonthItemInfo getPrevious()
	{
		return Previous;
	}

	public void setPrevious(SchoolYearMonthItemInfo previous)
	{
		Previous = previous;
	}

	public SchoolYearMonthItemInfo getCurrent()
	{
		return Current;
	}

	public void setCurrent(SchoolYearMonthItemInfo current)
	{
		Current = current;
	}

	public SchoolYearMonthItemInfo getNext()
	{
		return Next;
	}

	public void setNext(SchoolYearMonthItemInfo next)
	{
		Next = next;
	}
}
