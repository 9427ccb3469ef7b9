/*
 * Holds one module rule as a mutable bean in which every declared field starts as null and is read
 * and written only through its getter and setter pair. It extends EntityBase and adds no logic of
 * its own, so no value is checked or derived when it is set.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduModuleRule extends EntityBase{

	private Integer sysID=null;//模块规则ID

	/**
	 * Only an Integer id is stored here, not an object, and nothing in this class checks that the
	 * id points at an existing record.
	 */
	private Integer MajoringRuleID=null;//适用专业校验规则

	private Integer ModuleID=null;//适用模块

	/**
	 * Both minimums are Double wrappers, so null means no value was set, and unboxing one into a
	 * double while it is null throws NullPointerException.
	 */
	private Double MinGraduateGrades=null;//最低毕业要求

	private Double MinCentralBoardScores=null;//中央挂牌最低要求

	private Integer SortCode=null;//排序号

	private Integer CreatedBy=null;//新增人

	/**
	 * The getter hands back this same Date object, not a copy, so changing it through the returned
	 * reference also changes this entity.
	 */
	private Date CreatedTime=null;//新增时间

	private Integer UpdatedBy=null;//修改人

	private Date UpdatedTime=null;//修改时间

	//模块规则ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//适用专业校验规则
	public Integer getMajoringRuleID(){
		return this.MajoringRuleID;
	}

	public void setMajoringRuleID(Integer MajoringRuleID){
		this.MajoringRuleID=MajoringRuleID;
	}

	//适用模块
	public Integer getModuleID(){
		return this.ModuleID;
	}

	public void setModuleID(Integer ModuleID){
		this.ModuleID=ModuleID;
	}

	//最低毕业要求
	public Double getMinGraduateGrades(){
		return this.MinGraduateGrades;
	}

	public void setMinGraduateGrades(Double MinGraduateGrades){
		this.MinGraduateGrades=MinGraduateGrades;
	}

	//中央挂牌最低要求
	public Double getMinCentralBoardScores(){
		return this.MinCentralBoardScores;
	}

	public void setMinCentralBoardScores(Double MinCentralBoardScores){
		this.MinCentralBoardScores=MinCentralBoardScores;
	}

	//排序号
	public Integer getSortCode(){
		return this.SortCode;
	}

	public void setSortCode(Integer SortCode){
		this.SortCode=SortCode;
	}

	//新增人
	public Integer getCreatedBy(){
		return this.CreatedBy;
	}

	public void setCreatedBy(Integer CreatedBy){
		this.CreatedBy=CreatedBy;
	}

	//新增时间
	public Date getCreatedTime(){
		return this.CreatedTime;
	}

	public void setCreatedTime(Date CreatedTime){
		this.CreatedTime=CreatedTime;
	}

	//修改人
	public Integer getUpdatedBy(){
		return this.UpdatedBy;
	}

	public void setUpdatedBy(Integer UpdatedBy){
		this.UpdatedBy=UpdatedBy;
	}

	//修改时间
	public Date getUpdatedTime(){
		return this.UpdatedTime;
	}

	public void setUpdatedTime(Date UpdatedTime){
		this.UpdatedTime=UpdatedTime;
	}
}
