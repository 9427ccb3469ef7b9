/*
 * Pairs each OA case kind with an integer code from 0 to 9 and resolves codes back to constants.
 */
package fenlatro.oep.entity.enums;

/**
 * 案例类别
 */
public enum OACaseType {
	Undefined(0)//未定义
	,OACase_MM_FileCirculation(1)//公文流转
    ,OACase_MM_Borrowing(2)//借款申请
    ,OACase_MM_DocumentApproval(3)//文件签批
    ,OACase_MM_DrawMoney(4)//领款申请
    ,OACase_MM_OfficialReception(5)//公务接待
    ,OACase_MM_PersonalPurchases(6)//个人采购
    ,OACase_MM_RefundTuitio(7)//学费退款申请
    ,OACase_MM_TravelExpenses(8)//差旅费报销
    ,OACase_MM_WorkOvertime(9);//加班申请
	private int value=0;
	private OACaseType(int value)
	{
		this.value=value;
	}
	/**
	 * The switch lists codes 1 to 9 one by one; 0 and out-of-range codes return Undefined. A new
	 * constant needs its own case here, or its code will resolve to Undefined.
	 */
	public static OACaseType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return OACase_MM_FileCirculation;
		case 2:
			return OACase_MM_Borrowing;
		case 3:
			return OACase_MM_DocumentApproval;
		case 4:
			return OACase_MM_DrawMoney;
		case 5:
			return OACase_MM_OfficialReception;
		case 6:
			return OACase_MM_PersonalPurchases;
		case 7:
			return OACase_MM_RefundTuitio;
		case 8:
			return OACase_MM_TravelExpenses;
		case 9:
			return OACase_MM_WorkOvertime;
		default:
			return Undefined;
		}
	}
	public int value()
	{
		return value;
	}
}
