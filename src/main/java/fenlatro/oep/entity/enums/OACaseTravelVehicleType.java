/*
 * Pairs each vehicle choice for a travel case with an integer code, 0 meaning Unselected.
 */
package fenlatro.oep.entity.enums;

public enum OACaseTravelVehicleType {
	Unselected(0)//未选择
	,NormalVehicle(1)//正常公务车出租家属公务车
	,OfficialCar(2)//正常公务车用车
	,RentCar(3)//租车用车
	,OverSpecificationVehicle(4);//超规格公务车
	private int value=0;
	private OACaseTravelVehicleType(int value)
	{
		this.value=value;
	}
	/**
	 * 0 to 3 map exactly; any other code, 4 or otherwise (for example 9 or -1), returns
	 * OverSpecificationVehicle.
	 */
	public static OACaseTravelVehicleType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return NormalVehicle;
		case 2:
			return OfficialCar;
		case 3:
			return RentCar;
		case 0:
			return Unselected;
		default:
			return OverSpecificationVehicle;
		}
	}
	public int value()
	{
		return value;
	}
}
