/*
 * Holds the values of one question paper as a mutable record: every field starts null and is read
 * or replaced only through its getter and setter, which pass values straight through with no
 * checks. ExQuestionPapersVirtual extends this type without adding members.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionPapers extends EntityBase{

	private Integer sysID=null;

	private String Name=null;

	private String Subject=null;

	private String Description=null;

	/**
	 * Score is typed as Number, so an Integer, a Double or a BigDecimal can all be stored here;
	 * callers choose the conversion they need when they read it.
	 */
	private Number Score=null;

	private Integer Active=null;

	/**
	 * Active and Deleted are independent Integer flags, and no code here keeps them consistent
	 * with each other.
	 */
	private Integer Deleted=null;

	private Integer CreatedBy=null;

	private Date CreatedTime=null;

	private Integer UpdatedBy=null;

	private Date UpdatedTime=null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		Subject = subject;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public Number getScore() {
		return Score;
	}

	public void setScore(Number score) {
		Score = score;
	}

	public Integer getActive() {
		return Active;
	}

	public void setActive(Integer active) {
		Active = active;
	}

	public Integer getDeleted() {
		return Deleted;
	}

	public void setDeleted(Integer deleted) {
		Deleted = deleted;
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

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}


}
