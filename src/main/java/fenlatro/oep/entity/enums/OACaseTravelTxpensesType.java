/*
 * Pairs each travel expense component with an integer code from 1 to 4.
 */
package fenlatro.oep.entity.enums;

/**
 * 差旅费路费费用构成
 */
public enum OACaseTravelTxpensesType {
	TravellingExpenses(1) //往返交通费
    ,FoodAllowance(2)//伙食补助费
    ,HotelFee(3)//住宿费
    ,OtherFees(4);//其他
	private int value=0;
	private OACaseTravelTxpensesType(int value)
	{
		this.value=value;
	}
	/**
	 * Codes 1 to 3 map exactly; every other value, including 4, 0 and negatives, returns
	 * OtherFees, so the result is never null.
	 */
	public static OACaseTravelTxpensesType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return TravellingExpenses;
		case 2:
			return FoodAllowance;
		case 3:
			return HotelFee;
		default:
			return OtherFees;
		}
	}
	public int value()
	{
		return value;
	}
}
