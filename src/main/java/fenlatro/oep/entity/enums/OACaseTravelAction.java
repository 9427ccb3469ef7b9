/*
 * Names the two travel reimbursement actions, each with a string value identical to its constant
 * name.
 */
package fenlatro.oep.entity.enums;

/**
 * 差旅费报销，附带的操作：1、申请差旅费，2、申请差旅费，同时申请车辆。
 */
public enum OACaseTravelAction {
	TravelExpensesApply("TravelExpensesApply")// 申请差旅费
	,VehicleApply("VehicleApply");// 申请车辆
	private String value;
	private OACaseTravelAction(String value)
	{
		this.value=value;
	}
	public String value()
	{
		return value;
	}
}
