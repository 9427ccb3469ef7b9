/*
 * Holds one item line of a personal purchases case: a type code, item name, count, amount, remark
 * and creation audit fields. Each field is boxed and starts null, and each setter stores its value
 * unchecked.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_PersonalPurchases_List extends EntityBase{
	private Integer sysID = null;
	private Integer CaseID = null;
	private Integer Type = null;
	private String ItemName = null;
	/**
	 * Count and Amount are separate values; nothing here multiplies them or checks that either is
	 * positive.
	 */
	private Integer Count = null;
	/**
	 * A Number, so any subclass fits and comes back as stored; reading it needs a conversion such
	 * as doubleValue.
	 */
	private Number Amount = null;
	private String Remark = null;
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getCaseID() {
		return CaseID;
	}
	public void setCaseID(Integer caseID) {
		CaseID = caseID;
	}
	public Integer getType() {
		return Type;
	}
	public void setType(Integer type) {
		Type = type;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public Integer getCount() {
		return Count;
	}
	public void setCount(Integer count) {
		Count = count;
	}
	public Number getAmount() {
		return Amount;
	}
	public void setAmount(Number amount) {
		Amount = amount;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	public Date getCreatedTime() {
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
}
