/*
 * Bundles one training item with its campaign, its attachments, schedule settings, teacher course
 * assignments and question-paper settings, so they can be handed around as a single object. Each
 * holder starts as null, including the four lists, so a reader has to tell "not filled" (null)
 * apart from "filled with nothing" (an empty list). The accessors pass references straight through
 * without copying, so the campaign, the item and the lists a caller receives are the very objects
 * stored here.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

/***
 * 培训活动明细
 */
public class CamItemsInCampaignDetail extends EntityBase {
    //培训活动
    private CampaignVirtual Campaign = null;
    /**
     * 取得培训活动
     */
    public CampaignVirtual getCampaign() {
        // Returns null until setCampaign has run; no campaign is looked up or created here.
        return Campaign;
    }

    /**
     * 设置培训活动
     */
    public void setCampaign(CampaignVirtual campaign) {
        Campaign = campaign;
    }

    //培训项目
    private CamItemsInCampaignVirtual CamItemsInCampaign = null;

    /**
     * 取得培训项目
     */
    public CamItemsInCampaignVirtual getCamItemsInCampaign() {
        return CamItemsInCampaign;
    }

    /**
     * 设置培训项目
     */
    public void setCamItemsInCampaign(CamItemsInCampaignVirtual camItemsInCampaign) {
        CamItemsInCampaign = camItemsInCampaign;
    }

    //培训活动附件集合
    private ArrayList<CamAttachmentsVirtual> CamAttachments = null;
    /**
     * 取得培训活动附件集合
     */
    public ArrayList<CamAttachmentsVirtual> getCamAttachments() {
        // Returns the stored ArrayList itself, so adding or removing entries through the returned
        // list changes this detail object.
        return CamAttachments;
    }

    /**
     * 设置培训活动附件集合
     */
    public void setCamAttachments(ArrayList<CamAttachmentsVirtual> camAttachments) {
        // Keeps the caller's list rather than a copy; later changes the caller makes to that list
        // are also visible through getCamAttachments.
        CamAttachments = camAttachments;
    }

    //培训项目安排集合
    private ArrayList<CamItemsScheduleSettingsInCampaignVirtual> CamItemsScheduleSettingsInCampaign = null;
    /**
     * 取得培训项目安排集合
     */
    public ArrayList<CamItemsScheduleSettingsInCampaignVirtual> getCamItemsScheduleSettingsInCampaign() {
        // Returns null if the setter was never called, so looping directly over the result would
        // then throw NullPointerException.
        return CamItemsScheduleSettingsInCampaign;
    }

    /**
     * 设置培训项目安排集合
     */
    public void setCamItemsScheduleSettingsInCampaign(ArrayList<CamItemsScheduleSettingsInCampaignVirtual> camItemsScheduleSettingsInCampaign) {
        CamItemsScheduleSettingsInCampaign = camItemsScheduleSettingsInCampaign;
    }


    //培训项目老师课程安排
    private ArrayList<EduTeacherCourseResourcesVirtual> EduTeacherCourseResources = null;
    /**
     * 取得培训项目老师课程安排
     */
    public ArrayList<EduTeacherCourseResourcesVirtual> getEduTeacherCourseResources() {
        return EduTeacherCourseResources;
    }

    /**
     * 设置培训项目老师课程安排
     */
    public void setEduTeacherCourseResources(ArrayList<EduTeacherCourseResourcesVirtual> eduTeacherCourseResources) {
        // The teacher course list here is held apart from the one
        // CamItemsScheduleSettingsInCampaignVirtual keeps for each schedule entry; setting one
        // does not fill the other.
        EduTeacherCourseResources = eduTeacherCourseResources;
    }


    //试卷信息
    private ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> CamItemsUseQuestionPaperSettingsInCampaign = null;
    /**
     * 取得试卷信息
     */
    public ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> getCamItemsUseQuestionPaperSettingsInCampaign() {
        return CamItemsUseQuestionPaperSettingsInCampaign;
    }

    /**
     * 设置试卷信息
     */
    public void setCamItemsUseQuestionPaperSettingsInCampaign(ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> camItemsUseQuestionPaperSettingsInCampaign) {
        // Stores the list reference as given, null included, with no check on the elements.
        CamItemsUseQuestionPaperSettingsInCampaign = camItemsUseQuestionPaperSettingsInCampaign;
    }
}
