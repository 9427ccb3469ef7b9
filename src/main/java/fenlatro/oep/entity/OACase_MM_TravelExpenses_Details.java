/*
 * Holds one detail row of a case as an EntityBase bean with a field, getter and setter for each
 * column, each starting null. Each row stores its own CaseID value.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_TravelExpenses_Details extends EntityBase{
	// sysID(INT,PK)
	private Integer sysID=null;
	public Integer getSysID(){
	    return this.sysID;
	}
	public void setSysID(Integer sysID){
	    this.sysID = sysID;
	}
	// CaseID(INT)
	private Integer CaseID=null;
	public Integer getCaseID(){
	    return this.CaseID;
	}
	public void setCaseID(Integer CaseID){
	    this.CaseID = CaseID;
	}
	// Type(INT)
	private Integer Type=null;
	public Integer getType(){
	    return this.Type;
	}
	public void setType(Integer Type){
	    this.Type = Type;
	}
	// Time(DATETIME)
	private Date Time=null;
	public Date getTime(){
	    return this.Time;
	}
	/**
	 * The setter keeps the caller's Date object rather than a copy, so later changes to that
	 * object through its own methods also change this row's Time.
	 */
	public void setTime(Date Time){
	    this.Time = Time;
	}
	// StartLocation(VARCHAR)
	private String StartLocation=null;
	public String getStartLocation(){
	    return this.StartLocation;
	}
	public void setStartLocation(String StartLocation){
	    this.StartLocation = StartLocation;
	}
	// EndLocation(VARCHAR)
	private String EndLocation=null;
	public String getEndLocation(){
	    return this.EndLocation;
	}
	public void setEndLocation(String EndLocation){
	    this.EndLocation = EndLocation;
	}
	// Amount
	private Number Amount=null;
	/**
	 * Amount is typed as Number with no column type noted, so it may hold any Number subclass.
	 * Callers read it through methods such as doubleValue(); a stored BigDecimal 12.50 reads back
	 * as 12.5 that way.
	 */
	public Number getAmount(){
	    return this.Amount;
	}
	public void setAmount(Number Amount){
	    this.Amount = Amount;
	}
	// CreatedBy(INT)
	private Integer CreatedBy=null;
	public Integer getCreatedBy(){
	    return this.CreatedBy;
	}
	public void setCreatedBy(Integer CreatedBy){
	    this.CreatedBy = CreatedBy;
	}
	// CreatedTime(DATETIME)
	private Date CreatedTime=null;
	public Date getCreatedTime(){
	    return this.CreatedTime;
	}
	public void setCreatedTime(Date CreatedTime){
	    this.CreatedTime = CreatedTime;
	}
}
