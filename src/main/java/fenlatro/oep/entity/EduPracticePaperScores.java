/*
 * Stores one teacher's score on a practice paper attachment as a mutable bean, with a remark, a
 * teacher type and id, a Deleted flag and audit stamps. Every declared field starts as null, and
 * each has a getter and setter with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPracticePaperScores extends EntityBase{

	private Integer sysID=null;//论文评分ID

	private Integer PracticePaperAttachmentID=null;//实习论文附件ID

	/**
	 * Scores is a Double while PracticeResultGrades is an Integer. The two are stored side by side
	 * and neither is converted from the other, so setting Scores to 87.5 leaves
	 * PracticeResultGrades unchanged.
	 */
	private Double Scores=null;//评分

	private String Remark=null;//备注

	/**
	 * TeacherType is a free String and TeacherID is an Integer id, and no combination of the two
	 * is validated.
	 */
	private String TeacherType=null;//老师评分类型

	/**
	 * Deleted is a Boolean wrapper, so a filter such as if (getDeleted()) throws
	 * NullPointerException on a record where it was never set, while
	 * Boolean.TRUE.equals(getDeleted()) treats null as not deleted.
	 */
	private Boolean Deleted=null;//是否删除

	private Date CreatedTime=null;//新增时间

	private Integer CreatedBy=null;//新增人

	private Date UpdatedTime=null;//修改时间

	private Integer UpdatedBy=null;//修改人

	private Integer PracticeResultGrades=null;//成绩

	private Integer TeacherID=null;//老师ID

	//论文评分ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//实习论文附件ID
	public Integer getPracticePaperAttachmentID(){
		return this.PracticePaperAttachmentID;
	}

	public void setPracticePaperAttachmentID(Integer PracticePaperAttachmentID){
		this.PracticePaperAttachmentID=PracticePaperAttachmentID;
	}

	//评分
	public Double getScores(){
		return this.Scores;
	}

	public void setScores(Double Scores){
		this.Scores=Scores;
	}

	//备注
	public String getRemark(){
		return this.Remark;
	}

	public void setRemark(String Remark){
		this.Remark=Remark;
	}

	//老师评分类型
	public String getTeacherType(){
		return this.TeacherType;
	}

	public void setTeacherType(String TeacherType){
		this.TeacherType=TeacherType;
	}

	//是否删除
	public Boolean getDeleted(){
		return this.Deleted;
	}

	public void setDeleted(Boolean Deleted){
		this.Deleted=Deleted;
	}

	//新增时间
	public Date getCreatedTime(){
		return this.CreatedTime;
	}

	public void setCreatedTime(Date CreatedTime){
		this.CreatedTime=CreatedTime;
	}

	//新增人
	public Integer getCreatedBy(){
		return this.CreatedBy;
	}

	public void setCreatedBy(Integer CreatedBy){
		this.CreatedBy=CreatedBy;
	}

	//修改时间
	public Date getUpdatedTime(){
		return this.UpdatedTime;
	}

	public void setUpdatedTime(Date UpdatedTime){
		this.UpdatedTime=UpdatedTime;
	}

	//修改人
	public Integer getUpdatedBy(){
		return this.UpdatedBy;
	}

	public void setUpdatedBy(Integer UpdatedBy){
		this.UpdatedBy=UpdatedBy;
	}

	//成绩
	public Integer getPracticeResultGrades(){
		return this.PracticeResultGrades;
	}

	public void setPracticeResultGrades(Integer PracticeResultGrades){
		this.PracticeResultGrades=PracticeResultGrades;
	}

	//老师ID
	public Integer getTeacherID(){
		return this.TeacherID;
	}

	public void setTeacherID(Integer TeacherID){
		this.TeacherID=TeacherID;
	}
}
