/*
 * Carries, on top of the inherited EduClasses state, a set of display labels, two student counts,
 * majoring rule and level values, and forty-eight payment figures. The payment figures form four
 * scopes, All, Past, Current and CurrentPast, each with the same twelve members: six Number
 * amounts (Payable, PaidIn and Unpaid, each with an Active variant) and six Integer student counts
 * in the same pattern. Every field starts as null and changes only through its setter or, for the
 * public payment figures, by direct assignment. Nothing in the class computes or checks one value
 * from another, and no call order is needed.
 */
package fenlatro.oep.entity;

/**
 * Declares no constructor, so the implicit no-argument one is used; it chains to the no-argument
 * constructor of EduClasses, which must therefore exist and be accessible.
 */
public class SGTuitionFeesPaymentClassesVirtual extends EduClasses
{
	/**
	 * The label and count fields are private and reached only through the accessors below; the
	 * explicit null initialisers match Java's default and mean "not set".
	 */
	private String EnrolMonthName = null;
	private String HeadteacherName = null;
	private String CollegeName = null;
	private String TeachingLocationName = null;
	/**
	 * Both counts are boxed Integer, so null (never set) stays distinct from 0; unboxing one while
	 * it is still null, as in int n = getClassStudentCount(), throws NullPointerException.
	 */
	private Integer ClassStudentCount = null;
	private Integer ClassActiveStudentCount = null;
	/**
	 * The majoring rule values are flat, independent fields. Year and month get no range check, so
	 * a month of 13 or 0 is stored as given. MajoringRuleEnrolMonthName is not derived from
	 * MajoringRuleEnrolMonth, so the two can disagree unless the caller sets both.
	 */
	private String MajoringRuleCode = null;
	private String MajoringRuleName = null;
	private Integer MajoringRuleEnrolYear = null;
	private Integer MajoringRuleEnrolMonth = null;
	private String MajoringRuleEnrolMonthName = null;
	/**
	 * The majoring level values are also independent: setting MajoringLevelID does not change the
	 * level name or the pick-list items.
	 */
	private Integer MajoringLevelID = null;
	private String MajoringLevelName = null;
	private String MajoringLevelPickListKeyItem = null;
	private String MajoringLevelPickListItem1 = null;
	
	/**
	 * This is the first of four blocks of twelve payment figures. Unlike the fields above, they
	 * are public, so obj.AllPaymentTermPayableTotalAmount = x and the matching setter have exactly
	 * the same effect. Amounts are typed Number, so any subclass (Integer, Long, Double,
	 * BigDecimal and so on) is accepted and kept as given.
	 */
	public Number AllPaymentTermPayableTotalAmount = null;
	public Number AllPaymentTermPayableActiveTotalAmount = null;
	public Number AllPaymentTermPaidInTotalAmount = null;
	public Number AllPaymentTermPaidInActiveTotalAmount = null;
	/**
	 * The class never computes Unpaid from Payable and PaidIn. With Payable 1000 and PaidIn 600,
	 * Unpaid stays null until someone sets it to 400, and nothing stops an inconsistent value such
	 * as 500.
	 */
	public Number AllPaymentTermUnpaidTotalAmount = null;
	public Number AllPaymentTermUnpaidActiveTotalAmount = null;
	/**
	 * Student counts use Integer rather than Number, so they hold whole numbers only. As with the
	 * amounts, each Active variant is neither derived from nor checked against the plain count.
	 */
	public Integer AllPaymentTermPayableStudentCount = null;
	public Integer AllPaymentTermPayableActiveStudentCount = null;
	public Integer AllPaymentTermPaidInStudentCount = null;
	public Integer AllPaymentTermPaidInActiveStudentCount = null;
	public Integer AllPaymentTermUnpaidStudentCount = null;
	public Integer AllPaymentTermUnpaidActiveStudentCount = null;
	/**
	 * The Past block has the same twelve-member layout as the All block and is filled
	 * independently; nothing here sums it into or out of the All figures.
	 */
	public Number PastPaymentTermPayableTotalAmount = null;
	public Number PastPaymentTermPayableActiveTotalAmount = null;
	public Number PastPaymentTermPaidInTotalAmount = null;
	public Number PastPaymentTermPaidInActiveTotalAmount = null;
	public Number PastPaymentTermUnpaidTotalAmount = null;
	public Number PastPaymentTermUnpaidActiveTotalAmount = null;
	public Integer PastPaymentTermPayableStudentCount = null;
	public Integer PastPaymentTermPayableActiveStudentCount = null;
	public Integer PastPaymentTermPaidInStudentCount = null;
	public Integer PastPaymentTermPaidInActiveStudentCount = null;
	public Integer PastPaymentTermUnpaidStudentCount = null;
	public Integer PastPaymentTermUnpaidActiveStudentCount = null;
	/**
	 * The Current block repeats the same layout; its values are unrelated in code to the Past
	 * block above.
	 */
	public Number CurrentPaymentTermPayableTotalAmount = null;
	public Number CurrentPaymentTermPayableActiveTotalAmount = null;
	public Number CurrentPaymentTermPaidInTotalAmount = null;
	public Number CurrentPaymentTermPaidInActiveTotalAmount = null;
	public Number CurrentPaymentTermUnpaidTotalAmount = null;
	public Number CurrentPaymentTermUnpaidActiveTotalAmount = null;
	public Integer CurrentPaymentTermPayableStudentCount = null;
	public Integer CurrentPaymentTermPayableActiveStudentCount = null;
	public Integer CurrentPaymentTermPaidInStudentCount = null;
	public Integer CurrentPaymentTermPaidInActiveStudentCount = null;
	public Integer CurrentPaymentTermUnpaidStudentCount = null;
	public Integer CurrentPaymentTermUnpaidActiveStudentCount = null;
	/**
	 * The CurrentPast block is stored, not computed. If Current payable is 300 and Past payable is
	 * 700, CurrentPast payable stays null until set, and setting it to 1000 is the caller's job.
	 */
	public Number CurrentPastPaymentTermPayableTotalAmount = null;
	public Number CurrentPastPaymentTermPayableActiveTotalAmount = null;
	public Number CurrentPastPaymentTermPaidInTotalAmount = null;
	public Number CurrentPastPaymentTermPaidInActiveTotalAmount = null;
	public Number CurrentPastPaymentTermUnpaidTotalAmount = null;
	public Number CurrentPastPaymentTermUnpaidActiveTotalAmount = null;
	public Integer CurrentPastPaymentTermPayableStudentCount = null;
	public Integer CurrentPastPaymentTermPayableActiveStudentCount = null;
	public Integer CurrentPastPaymentTermPaidInStudentCount = null;
	public Integer CurrentPastPaymentTermPaidInActiveStudentCount = null;
	public Integer CurrentPastPaymentTermUnpaidStudentCount = null;
	public Integer CurrentPastPaymentTermUnpaidActiveStudentCount = null;

	/**
	 * Each private field below has a plain getter and setter that read or write it directly, with
	 * no copying, validation or side effect.
	 */
	public String getEnrolMonthName()
	{
		return EnrolMonthName;
	}

	public void setEnrolMonthName(String enrolMonthName)
	{
		EnrolMonthName = enrolMonthName;
	}

	public String getHeadteacherName()
	{
		return HeadteacherName;
	}

	public void setHeadteacherName(String headteacherName)
	{
		HeadteacherName = headteacherName;
	}

	public String getCollegeName()
	{
		return CollegeName;
	}

	public void setCollegeName(String collegeName)
	{
		CollegeName = collegeName;
	}

	public String getTeachingLocationName()
	{
		return TeachingLocationName;
	}

	public void setTeachingLocationName(String teachingLocationName)
	{
		TeachingLocationName = teachingLocationName;
	}

	public Integer getClassStudentCount()
	{
		return ClassStudentCount;
	}

	/**
	 * Accepts null, which puts the count back into the "not set" state rather than zero.
	 */
	public void setClassStudentCount(Integer classStudentCount)
	{
		ClassStudentCount = classStudentCount;
	}

	public Integer getClassActiveStudentCount()
	{
		return ClassActiveStudentCount;
	}

	public void setClassActiveStudentCount(Integer classActiveStudentCount)
	{
		ClassActiveStudentCount = classActiveStudentCount;
	}

	public String getMajoringRuleCode()
	{
		return MajoringRuleCode;
	}

	public void setMajoringRuleCode(String majoringRuleCode)
	{
		MajoringRuleCode = majoringRuleCode;
	}

	public String getMajoringRuleName()
	{
		return MajoringRuleName;
	}

	public void setMajoringRuleName(String majoringRuleName)
	{
		MajoringRuleName = majoringRuleName;
	}

	public Integer getMajoringRuleEnrolYear()
	{
		return MajoringRuleEnrolYear;
	}

	public void setMajoringRuleEnrolYear(Integer majoringRuleEnrolYear)
	{
		MajoringRuleEnrolYear = majoringRuleEnrolYear;
	}

	public Integer getMajoringRuleEnrolMonth()
	{
		return MajoringRuleEnrolMonth;
	}

	public void setMajoringRuleEnrolMonth(Integer majoringRuleEnrolMonth)
	{
		MajoringRuleEnrolMonth = majoringRuleEnrolMonth;
	}

	public String getMajoringRuleEnrolMonthName()
	{
		return MajoringRuleEnrolMonthName;
	}

	public void setMajoringRuleEnrolMonthName(String majoringRuleEnrolMonthName)
	{
		MajoringRuleEnrolMonthName = majoringRuleEnrolMonthName;
	}

	public Integer getMajoringLevelID()
	{
		return MajoringLevelID;
	}

	public void setMajoringLevelID(Integer majoringLevelID)
	{
		MajoringLevelID = majoringLevelID;
	}
	
    public String getMajoringLevelName()
	{
		return MajoringLevelName;
	}

	public void setMajoringLevelName(String majoringLevelName)
	{
		MajoringLevelName = majoringLevelName;
	}

	/**
	 * The pick-list key and item strings are stored as given; nothing here looks them up or ties
	 * them to MajoringLevelID.
	 */
	public String getMajoringLevelPickListKeyItem()
	{
		return MajoringLevelPickListKeyItem;
	}

	public void setMajoringLevelPickListKeyItem(String majoringLevelPickListKeyItem)
	{
		MajoringLevelPickListKeyItem = majoringLevelPickListKeyItem;
	}

	public String getMajoringLevelPickListItem1()
	{
		return MajoringLevelPickListItem1;
	}

	public void setMajoringLevelPickListItem1(String majoringLevelPickListItem1)
	{
		MajoringLevelPickListItem1 = majoringLevelPickListItem1;
	}

	/**
	 * Returns the stored Number object itself, and the caller chooses the conversion. intValue()
	 * truncates, so a stored BigDecimal 1234.56 yields 1234, while doubleValue() yields 1234.56.
	 */
	public Number getAllPaymentTermPayableTotalAmount()
	{
		return AllPaymentTermPayableTotalAmount;
	}

	/**
	 * Stores the argument unchanged, including null; no rounding or scale is applied to amounts.
	 */
	public void setAllPaymentTermPayableTotalAmount(Number allPaymentTermPayableTotalAmount)
	{
		AllPaymentTermPayableTotalAmount = allPaymentTermPayableTotalAmount;
	}

	public Number getAllPaymentTermPayableActiveTotalAmount()
	{
		return AllPaymentTermPayableActiveTotalAmount;
	}

	public void setAllPaymentTermPayableActiveTotalAmount(Number allPaymentTermPayableActiveTotalAmount)
	{
		AllPaymentTermPayableActiveTotalAmount = allPaymentTermPayableActiveTotalAmount;
	}

	/**
	 * Comparing two amount fields with equals works only when both hold the same Number subclass:
	 * Integer 5 and Long 5 are not equal, so compare converted values instead.
	 */
	public Number getAllPaymentTermPaidInTotalAmount()
	{
		return AllPaymentTermPaidInTotalAmount;
	}

	public void setAllPaymentTermPaidInTotalAmount(Number allPaymentTermPaidInTotalAmount)
	{
		AllPaymentTermPaidInTotalAmount = allPaymentTermPaidInTotalAmount;
	}

	public Number getAllPaymentTermPaidInActiveTotalAmount()
	{
		return AllPaymentTermPaidInActiveTotalAmount;
	}

	public void setAllPaymentTermPaidInActiveTotalAmount(Number allPaymentTermPaidInActiveTotalAmount)
	{
		AllPaymentTermPaidInActiveTotalAmount = allPaymentTermPaidInActiveTotalAmount;
	}

	public Number getAllPaymentTermUnpaidTotalAmount()
	{
		return AllPaymentTermUnpaidTotalAmount;
	}

	public void setAllPaymentTermUnpaidTotalAmount(Number allPaymentTermUnpaidTotalAmount)
	{
		AllPaymentTermUnpaidTotalAmount = allPaymentTermUnpaidTotalAmount;
	}

	public Number getAllPaymentTermUnpaidActiveTotalAmount()
	{
		return AllPaymentTermUnpaidActiveTotalAmount;
	}

	public void setAllPaymentTermUnpaidActiveTotalAmount(Number allPaymentTermUnpaidActiveTotalAmount)
	{
		AllPaymentTermUnpaidActiveTotalAmount = allPaymentTermUnpaidActiveTotalAmount;
	}

	/**
	 * Returns null rather than 0 when unset. Summing counts across scopes must handle null
	 * explicitly to avoid a NullPointerException on unboxing.
	 */
	public Integer getAllPaymentTermPayableStudentCount()
	{
		return AllPaymentTermPayableStudentCount;
	}

	public void setAllPaymentTermPayableStudentCount(Integer allPaymentTermPayableStudentCount)
	{
		AllPaymentTermPayableStudentCount = allPaymentTermPayableStudentCount;
	}

	public Integer getAllPaymentTermPayableActiveStudentCount()
	{
		return AllPaymentTermPayableActiveStudentCount;
	}

	public void setAllPaymentTermPayableActiveStudentCount(Integer allPaymentTermPayableActiveStudentCount)
	{
		AllPaymentTermPayableActiveStudentCount = allPaymentTermPayableActiveStudentCount;
	}

	public Integer getAllPaymentTermPaidInStudentCount()
	{
		return AllPaymentTermPaidInStudentCount;
	}

	public void setAllPaymentTermPaidInStudentCount(Integer allPaymentTermPaidInStudentCount)
	{
		AllPaymentTermPaidInStudentCount = allPaymentTermPaidInStudentCount;
	}

	public Integer getAllPaymentTermPaidInActiveStudentCount()
	{
		return AllPaymentTermPaidInActiveStudentCount;
	}

	public void setAllPaymentTermPaidInActiveStudentCount(Integer allPaymentTermPaidInActiveStudentCount)
	{
		AllPaymentTermPaidInActiveStudentCount = allPaymentTermPaidInActiveStudentCount;
	}

	public Integer getAllPaymentTermUnpaidStudentCount()
	{
		return AllPaymentTermUnpaidStudentCount;
	}

	public void setAllPaymentTermUnpaidStudentCount(Integer allPaymentTermUnpaidStudentCount)
	{
		AllPaymentTermUnpaidStudentCount = allPaymentTermUnpaidStudentCount;
	}

	public Integer getAllPaymentTermUnpaidActiveStudentCount()
	{
		return AllPaymentTermUnpaidActiveStudentCount;
	}

	public void setAllPaymentTermUnpaidActiveStudentCount(Integer allPaymentTermUnpaidActiveStudentCount)
	{
		AllPaymentTermUnpaidActiveStudentCount = allPaymentTermUnpaidActiveStudentCount;
	}

	/**
	 * The Past-block accessors mirror the All-block ones one for one; each reads or writes only
	 * its own field.
	 */
	public Number getPastPaymentTermPayableTotalAmount()
	{
		return PastPaymentTermPayableTotalAmount;
	}

	public void setPastPaymentTermPayableTotalAmount(Number pastPaymentTermPayableTotalAmount)
	{
		PastPaymentTermPayableTotalAmount = pastPaymentTermPayableTotalAmount;
	}

	public Number getPastPaymentTermPayableActiveTotalAmount()
	{
		return PastPaymentTermPayableActiveTotalAmount;
	}

	public void setPastPaymentTermPayableActiveTotalAmount(Number pastPaymentTermPayableActiveTotalAmount)
	{
		PastPaymentTermPayableActiveTotalAmount = pastPaymentTermPayableActiveTotalAmount;
	}

	public Number getPastPaymentTermPaidInTotalAmount()
	{
		return PastPaymentTermPaidInTotalAmount;
	}

	public void setPastPaymentTermPaidInTotalAmount(Number pastPaymentTermPaidInTotalAmount)
	{
		PastPaymentTermPaidInTotalAmount = pastPaymentTermPaidInTotalAmount;
	}

	public Number getPastPaymentTermPaidInActiveTotalAmount()
	{
		return PastPaymentTermPaidInActiveTotalAmount;
	}

	public void setPastPaymentTermPaidInActiveTotalAmount(Number pastPaymentTermPaidInActiveTotalAmount)
	{
		PastPaymentTermPaidInActiveTotalAmount = pastPaymentTermPaidInActiveTotalAmount;
	}

	public Number getPastPaymentTermUnpaidTotalAmount()
	{
		return PastPaymentTermUnpaidTotalAmount;
	}

	public void setPastPaymentTermUnpaidTotalAmount(Number pastPaymentTermUnpaidTotalAmount)
	{
		PastPaymentTermUnpaidTotalAmount = pastPaymentTermUnpaidTotalAmount;
	}

	public Number getPastPaymentTermUnpaidActiveTotalAmount()
	{
		return PastPaymentTermUnpaidActiveTotalAmount;
	}

	public void setPastPaymentTermUnpaidActiveTotalAmount(Number pastPaymentTermUnpaidActiveTotalAmount)
	{
		PastPaymentTermUnpaidActiveTotalAmount = pastPaymentTermUnpaidActiveTotalAmount;
	}

	public Integer getPastPaymentTermPayableStudentCount()
	{
		return PastPaymentTermPayableStudentCount;
	}

	public void setPastPaymentTermPayableStudentCount(Integer pastPaymentTermPayableStudentCount)
	{
		PastPaymentTermPayableStudentCount = pastPaymentTermPayableStudentCount;
	}

	public Integer getPastPaymentTermPayableActiveStudentCount()
	{
		return PastPaymentTermPayableActiveStudentCount;
	}

	public void setPastPaymentTermPayableActiveStudentCount(Integer pastPaymentTermPayableActiveStudentCount)
	{
		PastPaymentTermPayableActiveStudentCount = pastPaymentTermPayableActiveStudentCount;
	}

	public Integer getPastPaymentTermPaidInStudentCount()
	{
		return PastPaymentTermPaidInStudentCount;
	}

	public void setPastPaymentTermPaidInStudentCount(Integer pastPaymentTermPaidInStudentCount)
	{
		PastPaymentTermPaidInStudentCount = pastPaymentTermPaidInStudentCount;
	}

	public Integer getPastPaymentTermPaidInActiveStudentCount()
	{
		return PastPaymentTermPaidInActiveStudentCount;
	}

	public void setPastPaymentTermPaidInActiveStudentCount(Integer pastPaymentTermPaidInActiveStudentCount)
	{
		PastPaymentTermPaidInActiveStudentCount = pastPaymentTermPaidInActiveStudentCount;
	}

	public Integer getPastPaymentTermUnpaidStudentCount()
	{
		return PastPaymentTermUnpaidStudentCount;
	}

	public void setPastPaymentTermUnpaidStudentCount(Integer pastPaymentTermUnpaidStudentCount)
	{
		PastPaymentTermUnpaidStudentCount = pastPaymentTermUnpaidStudentCount;
	}

	public Integer getPastPaymentTermUnpaidActiveStudentCount()
	{
		return PastPaymentTermUnpaidActiveStudentCount;
	}

	public void setPastPaymentTermUnpaidActiveStudentCount(Integer pastPaymentTermUnpaidActiveStudentCount)
	{
		PastPaymentTermUnpaidActiveStudentCount = pastPaymentTermUnpaidActiveStudentCount;
	}

	/**
	 * The Current-block accessors follow the same one-to-one pattern, with no link to the Past or
	 * All fields.
	 */
	public Number getCurrentPaymentTermPayableTotalAmount()
	{
		return CurrentPaymentTermPayableTotalAmount;
	}

	public void setCurrentPaymentTermPayableTotalAmount(Number currentPaymentTermPayableTotalAmount)
	{
		CurrentPaymentTermPayableTotalAmount = currentPaymentTermPayableTotalAmount;
	}

	public Number getCurrentPaymentTermPayableActiveTotalAmount()
	{
		return CurrentPaymentTermPayableActiveTotalAmount;
	}

	public void setCurrentPaymentTermPayableActiveTotalAmount(Number currentPaymentTermPayableActiveTotalAmount)
	{
		CurrentPaymentTermPayableActiveTotalAmount = currentPaymentTermPayableActiveTotalAmount;
	}

	public Number getCurrentPaymentTermPaidInTotalAmount()
	{
		return CurrentPaymentTermPaidInTotalAmount;
	}

	public void setCurrentPaymentTermPaidInTotalAmount(Number currentPaymentTermPaidInTotalAmount)
	{
		CurrentPaymentTermPaidInTotalAmount = currentPaymentTermPaidInTotalAmount;
	}

	public Number getCurrentPaymentTermPaidInActiveTotalAmount()
	{
		return CurrentPaymentTermPaidInActiveTotalAmount;
	}

	public void setCurrentPaymentTermPaidInActiveTotalAmount(Number currentPaymentTermPaidInActiveTotalAmount)
	{
		CurrentPaymentTermPaidInActiveTotalAmount = currentPaymentTermPaidInActiveTotalAmount;
	}

	public Number getCurrentPaymentTermUnpaidTotalAmount()
	{
		return CurrentPaymentTermUnpaidTotalAmount;
	}

	public void setCurrentPaymentTermUnpaidTotalAmount(Number currentPaymentTermUnpaidTotalAmount)
	{
		CurrentPaymentTermUnpaidTotalAmount = currentPaymentTermUnpaidTotalAmount;
	}

	public Number getCurrentPaymentTermUnpaidActiveTotalAmount()
	{
		return CurrentPaymentTermUnpaidActiveTotalAmount;
	}

	public void setCurrentPaymentTermUnpaidActiveTotalAmount(Number currentPaymentTermUnpaidActiveTotalAmount)
	{
		CurrentPaymentTermUnpaidActiveTotalAmount = currentPaymentTermUnpaidActiveTotalAmount;
	}

	/**
	 * Current-block counts are Integer like the others; a stored 0 means a caller explicitly set
	 * zero, while null means never set.
	 */
	public Integer getCurrentPaymentTermPayableStudentCount()
	{
		return CurrentPaymentTermPayableStudentCount;
	}

	public void setCurrentPaymentTermPayableStudentCount(Integer currentPaymentTermPayableStudentCount)
	{
		CurrentPaymentTermPayableStudentCount = currentPaymentTermPayableStudentCount;
	}

	public Integer getCurrentPaymentTermPayableActiveStudentCount()
	{
		return CurrentPaymentTermPayableActiveStudentCount;
	}

	public void setCurrentPaymentTermPayableActiveStudentCount(Integer currentPaymentTermPayableActiveStudentCount)
	{
		CurrentPaymentTermPayableActiveStudentCount = currentPaymentTermPayableActiveStudentCount;
	}

	public Integer getCurrentPaymentTermPaidInStudentCount()
	{
		return CurrentPaymentTermPaidInStudentCount;
	}

	public void setCurrentPaymentTermPaidInStudentCount(Integer currentPaymentTermPaidInStudentCount)
	{
		CurrentPaymentTermPaidInStudentCount = currentPaymentTermPaidInStudentCount;
	}

	public Integer getCurrentPaymentTermPaidInActiveStudentCount()
	{
		return CurrentPaymentTermPaidInActiveStudentCount;
	}

	public void setCurrentPaymentTermPaidInActiveStudentCount(Integer currentPaymentTermPaidInActiveStudentCount)
	{
		CurrentPaymentTermPaidInActiveStudentCount = currentPaymentTermPaidInActiveStudentCount;
	}

	public Integer getCurrentPaymentTermUnpaidStudentCount()
	{
		return CurrentPaymentTermUnpaidStudentCount;
	}

	public void setCurrentPaymentTermUnpaidStudentCount(Integer currentPaymentTermUnpaidStudentCount)
	{
		CurrentPaymentTermUnpaidStudentCount = currentPaymentTermUnpaidStudentCount;
	}

	public Integer getCurrentPaymentTermUnpaidActiveStudentCount()
	{
		return CurrentPaymentTermUnpaidActiveStudentCount;
	}

	public void setCurrentPaymentTermUnpaidActiveStudentCount(Integer currentPaymentTermUnpaidActiveStudentCount)
	{
		CurrentPaymentTermUnpaidActiveStudentCount = currentPaymentTermUnpaidActiveStudentCount;
	}

	/**
	 * The CurrentPast-block accessors only read or write their own field; reading one never
	 * triggers a calculation from the Current or Past values.
	 */
	public Number getCurrentPastPaymentTermPayableTotalAmount()
	{
		return CurrentPastPaymentTermPayableTotalAmount;
	}

	public void setCurrentPastPaymentTermPayableTotalAmount(Number currentPastPaymentTermPayableTotalAmount)
	{
		CurrentPastPaymentTermPayableTotalAmount = currentPastPaymentTermPayableTotalAmount;
	}

	public Number getCurrentPastPaymentTermPayableActiveTotalAmount()
	{
		return CurrentPastPaymentTermPayableActiveTotalAmount;
	}

	public void setCurrentPastPaymentTermPayableActiveTotalAmount(Number currentPastPaymentTermPayableActiveTotalAmount)
	{
		CurrentPastPaymentTermPayableActiveTotalAmount = currentPastPaymentTermPayableActiveTotalAmount;
	}

	public Number getCurrentPastPaymentTermPaidInTotalAmount()
	{
		return CurrentPastPaymentTermPaidInTotalAmount;
	}

	public void setCurrentPastPaymentTermPaidInTotalAmount(Number currentPastPaymentTermPaidInTotalAmount)
	{
		CurrentPastPaymentTermPaidInTotalAmount = currentPastPaymentTermPaidInTotalAmount;
	}

	public Number getCurrentPastPaymentTermPaidInActiveTotalAmount()
	{
		return CurrentPastPaymentTermPaidInActiveTotalAmount;
	}

	public void setCurrentPastPaymentTermPaidInActiveTotalAmount(Number currentPastPaymentTermPaidInActiveTotalAmount)
	{
		CurrentPastPaymentTermPaidInActiveTotalAmount = currentPastPaymentTermPaidInActiveTotalAmount;
	}

	public Number getCurrentPastPaymentTermUnpaidTotalAmount()
	{
		return CurrentPastPaymentTermUnpaidTotalAmount;
	}

	public void setCurrentPastPaymentTermUnpaidTotalAmount(Number currentPastPaymentTermUnpaidTotalAmount)
	{
		CurrentPastPaymentTermUnpaidTotalAmount = currentPastPaymentTermUnpaidTotalAmount;
	}

	public Number getCurrentPastPaymentTermUnpaidActiveTotalAmount()
	{
		return CurrentPastPaymentTermUnpaidActiveTotalAmount;
	}

	public void setCurrentPastPaymentTermUnpaidActiveTotalAmount(Number currentPastPaymentTermUnpaidActiveTotalAmount)
	{
		CurrentPastPaymentTermUnpaidActiveTotalAmount = currentPastPaymentTermUnpaidActiveTotalAmount;
	}

	/**
	 * The CurrentPast counts follow the same rule as the other counts: null until set, and not
	 * checked against the Current and Past counts.
	 */
	public Integer getCurrentPastPaymentTermPayableStudentCount()
	{
		return CurrentPastPaymentTermPayableStudentCount;
	}

	public void setCurrentPastPaymentTermPayableStudentCount(Integer currentPastPaymentTermPayableStudentCount)
	{
		CurrentPastPaymentTermPayableStudentCount = currentPastPaymentTermPayableStudentCount;
	}

	public Integer getCurrentPastPaymentTermPayableActiveStudentCount()
	{
		return CurrentPastPaymentTermPayableActiveStudentCount;
	}

	public void setCurrentPastPaymentTermPayableActiveStudentCount(Integer currentPastPaymentTermPayableActiveStudentCount)
	{
		CurrentPastPaymentTermPayableActiveStudentCount = currentPastPaymentTermPayableActiveStudentCount;
	}

	public Integer getCurrentPastPaymentTermPaidInStudentCount()
	{
		return CurrentPastPaymentTermPaidInStudentCount;
	}

	public void setCurrentPastPaymentTermPaidInStudentCount(Integer currentPastPaymentTermPaidInStudentCount)
	{
		CurrentPastPaymentTermPaidInStudentCount = currentPastPaymentTermPaidInStudentCount;
	}

	public Integer getCurrentPastPaymentTermPaidInActiveStudentCount()
	{
		return CurrentPastPaymentTermPaidInActiveStudentCount;
	}

	public void setCurrentPastPaymentTermPaidInActiveStudentCount(Integer currentPastPaymentTermPaidInActiveStudentCount)
	{
		CurrentPastPaymentTermPaidInActiveStudentCount = currentPastPaymentTermPaidInActiveStudentCount;
	}

	public Integer getCurrentPastPaymentTermUnpaidStudentCount()
	{
		return CurrentPastPaymentTermUnpaidStudentCount;
	}

	public void setCurrentPastPaymentTermUnpaidStudentCount(Integer currentPastPaymentTermUnpaidStudentCount)
	{
		CurrentPastPaymentTermUnpaidStudentCount = currentPastPaymentTermUnpaidStudentCount;
	}

	public Integer getCurrentPastPaymentTermUnpaidActiveStudentCount()
	{
		return CurrentPastPaymentTermUnpaidActiveStudentCount;
	}

	/**
	 * Like every setter here, this one only assigns, so a caller updating several related figures
	 * gets no consistency check between them.
	 */
	public void setCurrentPastPaymentTermUnpaidActiveStudentCount(Integer currentPastPaymentTermUnpaidActiveStudentCount)
	{
		CurrentPastPaymentTermUnpaidActiveStudentCount = currentPastPaymentTermUnpaidActiveStudentCount;
	}
}
