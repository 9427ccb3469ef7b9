/*
 * Extends a course resource for display in a RecyclerView list. By implementing the
 * MultiItemEntity interface from BaseRecyclerViewAdapterHelper, getItemType tells a multi-type
 * adapter which layout to use for each item. It also holds a file extension, a campaign schedule
 * setting ID, a playing flag and a student schedule ID.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <EduTeacherCourseResourcesVirtual,实体类>
 * @ClassName: EduTeacherCourseResourcesVirtual 
 */
 public class EduTeacherCourseResourcesVirtual extends EduTeacherCourseResources implements MultiItemEntity
{
	private Integer OneOfStudentCurriculumScheduleID;
	/**
	 * Defaults to 1, so an item that is never given a type reports type 1.
	 */
	private int ItemType = 1;
	private String  FileExtensionName = null;
	private Integer  CamItemsScheduleSettingsInCampaignID = null;
	/**
	 * Starts as false rather than null, yet calling setPlaying(null) can still make getPlaying
	 * return null.
	 */
	private Boolean isPlaying = false;//是否正在播放
	public EduTeacherCourseResourcesVirtual(){
		super();
	}
	public void setItemType(int ItemType)
	{
		this.ItemType = ItemType;
	}
	@Override
	public int getItemType() {
		return ItemType;
	}

	public String getFileExtensionName() {
		return FileExtensionName;
	}

	public void setFileExtensionName(String FileExtensionName) {
		this.FileExtensionName = FileExtensionName;
	}
	public Integer getCamItemsScheduleSettingsInCampaignID() {
		return CamItemsScheduleSettingsInCampaignID;
	}
	public void setCamItemsScheduleSettingsInCampaignID(Integer CamItemsScheduleSettingsInCampaignID) {
		this.CamItemsScheduleSettingsInCampaignID = CamItemsScheduleSettingsInCampaignID;
	}
	public Boolean getPlaying() {
		return isPlaying;
	}
	public void setPlaying(Boolean playing) {
		isPlaying = playing;
	}
	public Integer getOneOfStudentCurriculumScheduleID() {
		return OneOfStudentCurriculumScheduleID;
	}
	public void setOneOfStudentCurriculumScheduleID(Integer oneOfStudentCurriculumScheduleID) {
		OneOfStudentCurriculumScheduleID = oneOfStudentCurriculumScheduleID;
	}
}
