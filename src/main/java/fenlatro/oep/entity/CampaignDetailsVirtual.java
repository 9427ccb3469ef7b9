/*
 * Gathers a CampaignVirtual together with flat lists of attachments, items in the campaign,
 * schedule settings, teacher course resources and question-paper settings, then regroups those
 * lists per item. GetCamItemsInCampaignDetails walks the item list and builds one
 * CamItemsInCampaignDetail per item. Each detail holds the shared campaign plus only the entries
 * whose ItemsInCampaignID matches that item's sysID; resources are matched through their schedule
 * setting instead. Callers load the lists through the setters first, and the grouped result is
 * cached until a refresh is requested.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

/// <summary>
/// 班级信息附加属性表 Entity Class
/// </summary>
public class CampaignDetailsVirtual extends CampaignDetails {
	
	/**
	 * The same CampaignVirtual instance is handed to every detail built below, so a change to it
	 * is seen by all of them.
	 */
	private CampaignVirtual Campaign = null;
	
	public CampaignVirtual getCampaign() {
		return Campaign;
	}

	public void setCampaign(CampaignVirtual campaign) {
		Campaign = campaign;
	}
	
	/**
	 * These lists stay flat and unfiltered, and grouping happens only in
	 * GetCamItemsInCampaignDetails. Replacing a list through its setter does not clear the cached
	 * grouping, so pass refresh as true afterwards.
	 */
	private ArrayList<CamAttachmentsVirtual> CamAttachments = null;
	
	public ArrayList<CamAttachmentsVirtual> getCamAttachments() {
		return CamAttachments;
	}

	public void setCamAttachments(ArrayList<CamAttachmentsVirtual> camAttachments) {
		CamAttachments = camAttachments;
	}
	
	private ArrayList<CamItemsInCampaignVirtual> CamItemsInCampaign = null;
	
	public ArrayList<CamItemsInCampaignVirtual> getCamItemsInCampaign() {
		return CamItemsInCampaign;
	}

	public void setCamItemsInCampaign(ArrayList<CamItemsInCampaignVirtual> camItemsInCampaign) {
		CamItemsInCampaign = camItemsInCampaign;
	}
	
	private ArrayList<CamItemsScheduleSettingsInCampaignVirtual> CamItemsScheduleSettingsInCampaign = null;
	
	public ArrayList<CamItemsScheduleSettingsInCampaignVirtual> getCamItemsScheduleSettingsInCampaign() {
		return CamItemsScheduleSettingsInCampaign;
	}

	public void setCamItemsScheduleSettingsInCampaign(ArrayList<CamItemsScheduleSettingsInCampaignVirtual> camItemsScheduleSettingsInCampaign) {
		CamItemsScheduleSettingsInCampaign = camItemsScheduleSettingsInCampaign;
	}
	
	private ArrayList<EduTeacherCourseResourcesVirtual> EduTeacherCourseResources = null;
	
	public ArrayList<EduTeacherCourseResourcesVirtual> getEduTeacherCourseResources() {
		return EduTeacherCourseResources;
	}

	public void setEduTeacherCourseResources(ArrayList<EduTeacherCourseResourcesVirtual> eduTeacherCourseResources) {
		EduTeacherCourseResources = eduTeacherCourseResources;
	}
	
	private ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> CamItemsUseQuestionPaperSettingsInCampaign = null;
	
	public ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> getCamItemsUseQuestionPaperSettingsInCampaign() {
		return CamItemsUseQuestionPaperSettingsInCampaign;
	}

	public void setCamItemsUseQuestionPaperSettingsInCampaign(ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> camItemsUseQuestionPaperSettingsInCampaign) {
		CamItemsUseQuestionPaperSettingsInCampaign = camItemsUseQuestionPaperSettingsInCampaign;
	}
	
	/**
	 * Holds the cached grouping. It is transient, so standard Java serialization leaves it out.
	 */
	private transient ArrayList<CamItemsInCampaignDetail> _CamItemsInCampaignDetail = null;
	
	public ArrayList<CamItemsInCampaignDetail> GetCamItemsInCampaignDetails() {
		return GetCamItemsInCampaignDetails(false);
	}
	
	/**
	 * Returns the same list object on every call. A refresh clears and refills it in place, so a
	 * list a caller kept from an earlier call changes too.
	 */
	public ArrayList<CamItemsInCampaignDetail> GetCamItemsInCampaignDetails(boolean refresh) {
		// Only a non-empty cache short-circuits. An empty cache is rebuilt on every call, even
		// when refresh is false.
		if(!refresh)
			if(_CamItemsInCampaignDetail != null && _CamItemsInCampaignDetail.size() > 0)
				return _CamItemsInCampaignDetail;
		
		if(_CamItemsInCampaignDetail == null)
		{
			{
				_CamItemsInCampaignDetail = new ArrayList<CamItemsInCampaignDetail>();
			 }
	     }
		// Clearing first stops a refresh from appending duplicates to the previous grouping.
		_CamItemsInCampaignDetail.clear();
		
		 ArrayList<CamItemsInCampaignVirtual> itemsInCampaign = getCamItemsInCampaign();
	     // With no items, null is returned rather than an empty list, and the cache stays empty,
	     // so the next call rebuilds it.
	     if (itemsInCampaign == null || itemsInCampaign.size() == 0)
	     {
	         return null;
	     }
	     
	     for (CamItemsInCampaignVirtual itemInCampaign : itemsInCampaign)
	     {
	    	 CamItemsInCampaignDetail camItemsInCampaignDetail = new CamItemsInCampaignDetail();
	    	 
	         camItemsInCampaignDetail.setCampaign(getCampaign());
	         
	         camItemsInCampaignDetail.setCamItemsInCampaign(itemInCampaign);

	         // 填充CamAttachments对象
	         
	         ArrayList<CamAttachmentsVirtual> camAttachments = getCamAttachments();
	         // For example, items with sysID 5 and 6 and attachments whose ItemsInCampaignID
	         // values are 5, 6 and 5 give item 5 two attachments and item 6 one. When the
	         // attachment list is null or empty, setCamAttachments is not called for any detail.
	         if (camAttachments != null && camAttachments.size() > 0)
	         {
	        	 ArrayList<CamAttachmentsVirtual> tmp_camAttachments = new ArrayList<CamAttachmentsVirtual>();
                 for (CamAttachmentsVirtual item_camAttachments : camAttachments)
                 {
                     // Integer.equals compares values, so boxed IDs above 127 still match. A null
                     // ItemsInCampaignID is skipped, and an item with a null sysID matches
                     // nothing.
                     if (item_camAttachments != null && item_camAttachments.getItemsInCampaignID() != null && item_camAttachments.getItemsInCampaignID().equals(itemInCampaign.getSysID()))
                     {
                    	 tmp_camAttachments.add(item_camAttachments);
                     }
                 }
                 camItemsInCampaignDetail.setCamAttachments(tmp_camAttachments);
	         }
	         
	         // 填充CamItemsScheduleSettingsInCampaign对象
	         
	         ArrayList<CamItemsScheduleSettingsInCampaignVirtual> camItemsScheduleSettingsInCampaign = getCamItemsScheduleSettingsInCampaign();
	         if (camItemsScheduleSettingsInCampaign != null && camItemsScheduleSettingsInCampaign.size() > 0)
	         {
	        	 ArrayList<CamItemsScheduleSettingsInCampaignVirtual> tmp_camItemsScheduleSettingsInCampaign = new ArrayList<CamItemsScheduleSettingsInCampaignVirtual>();
	        	 // Collects the resources of every setting that belongs to this item, for the
	        	 // detail's own resource list.
	        	 ArrayList<EduTeacherCourseResourcesVirtual> tmp_eduTeacherCourseResources = new ArrayList<EduTeacherCourseResourcesVirtual>();
                 for (CamItemsScheduleSettingsInCampaignVirtual item_camItemsScheduleSettingsInCampaign : camItemsScheduleSettingsInCampaign)
                 {
                     // On each outer item pass, each setting's resource list is reassigned to the
                     // resources whose CamItemsScheduleSettingsInCampaignID equals that setting's
                     // sysID. This mutates the shared setting objects.
                     ArrayList<EduTeacherCourseResourcesVirtual> eduTeacherCourseResources = getEduTeacherCourseResources();
                     // With no resources, settings keep whatever resource list they already had,
                     // and this item's detail gets none.
                     if (eduTeacherCourseResources != null && eduTeacherCourseResources.size() > 0)
                     {
                         ArrayList<EduTeacherCourseResourcesVirtual> tmp_list_eduTeacherCourseResources = new ArrayList<EduTeacherCourseResourcesVirtual>();
                         for (EduTeacherCourseResourcesVirtual item_eduTeacherCourseResources : eduTeacherCourseResources)
                         {
                             if (item_eduTeacherCourseResources != null && item_eduTeacherCourseResources.getCamItemsScheduleSettingsInCampaignID() != null && item_eduTeacherCourseResources.getCamItemsScheduleSettingsInCampaignID().equals(item_camItemsScheduleSettingsInCampaign.getSysID()))
                             {
                            	 tmp_list_eduTeacherCourseResources.add(item_eduTeacherCourseResources);
                             }
                         }
                         item_camItemsScheduleSettingsInCampaign.setEduTeacherCourseResources(tmp_list_eduTeacherCourseResources);
                         // 分离教学资料
                         
                         if (item_camItemsScheduleSettingsInCampaign.getItemsInCampaignID() != null && item_camItemsScheduleSettingsInCampaign.getItemsInCampaignID().equals(itemInCampaign.getSysID()))
                         {
                             if (item_camItemsScheduleSettingsInCampaign.getEduTeacherCourseResources() != null)
                             {
                            	 tmp_eduTeacherCourseResources.addAll(item_camItemsScheduleSettingsInCampaign.getEduTeacherCourseResources());
                             }
                         }
                     }
                     // Worked case: S1 (sysID 10, item 5) and S2 (sysID 11, item 6), with R1 and
                     // R2 on setting 10 and R3 on setting 11. Item 5 then gets [S1] and [R1, R2],
                     // and item 6 gets [S2] and [R3].
                     if (item_camItemsScheduleSettingsInCampaign != null && item_camItemsScheduleSettingsInCampaign.getItemsInCampaignID() != null && item_camItemsScheduleSettingsInCampaign.getItemsInCampaignID().equals(itemInCampaign.getSysID()))
                     {
                    	 tmp_camItemsScheduleSettingsInCampaign.add(item_camItemsScheduleSettingsInCampaign);
                     }
                 }
                 // The resource list is set only when something matched, whereas the settings list
                 // is set even when it is empty.
                 if (tmp_eduTeacherCourseResources.size() > 0)
                 {
                     camItemsInCampaignDetail.setEduTeacherCourseResources(tmp_eduTeacherCourseResources);
                 }
                 camItemsInCampaignDetail.setCamItemsScheduleSettingsInCampaign(tmp_camItemsScheduleSettingsInCampaign);
	         }

	         // 填充CamItemsUseQuestionPaperSettingsInCampaign对象
	         ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> camItemsUseQuestionPaperSettingsInCampaign = getCamItemsUseQuestionPaperSettingsInCampaign();
	         // Filtered by ItemsInCampaignID just like the attachments, and likewise left unset
	         // when the source list is null or empty.
	         if (camItemsUseQuestionPaperSettingsInCampaign != null && camItemsUseQuestionPaperSettingsInCampaign.size() > 0)
	         {
	        	 ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual> tmp_camItemsUseQuestionPaperSettingsInCampaign = new ArrayList<CamItemsUseQuestionPaperSettingsInCampaignVirtual>();
                 for (CamItemsUseQuestionPaperSettingsInCampaignVirtual item_camItemsUseQuestionPaperSettingsInCampaign : camItemsUseQuestionPaperSettingsInCampaign)
                 {
                     if (item_camItemsUseQuestionPaperSettingsInCampaign != null && item_camItemsUseQuestionPaperSettingsInCampaign.getItemsInCampaignID() != null && item_camItemsUseQuestionPaperSettingsInCampaign.getItemsInCampaignID().equals(itemInCampaign.getSysID()))
                     {
                    	 tmp_camItemsUseQuestionPaperSettingsInCampaign.add(item_camItemsUseQuestionPaperSettingsInCampaign);
                     }
                 }
                 camItemsInCampaignDetail.setCamItemsUseQuestionPaperSettingsInCampaign(tmp_camItemsUseQuestionPaperSettingsInCampaign);
	         }
	         // One detail is added per item, in item-list order, including items that matched
	         // nothing.
	         _CamItemsInCampaignDetail.add(camItemsInCampaignDetail);
	     }

	     return _CamItemsInCampaignDetail;
	}
}
