/*
 * Extends Campaign with display text, the nullable Boolean flags IsTrainee, IsManager, IsTrainer,
 * IsAssistant and IsOwner, and RuleInCampaignName, all filled in by callers. Unlike the parent's
 * private fields, these are public, so they can be read or written directly as well as through the
 * accessors, with the same effect.
 */
package fenlatro.oep.entity;

/// <summary>
/// 班级信息总表 Entity Class
/// </summary>
public class CampaignVirtual extends Campaign {
	
	/**
	 * CampaignCategoryName and CampaignCategoryKeyItem accompany the inherited Integer
	 * CampaignCategory but are not computed from it here.
	 */
	public String CampaignCategoryName = null;
	
	public String getCampaignCategoryName() {
		return CampaignCategoryName;
	}

	public void setCampaignCategoryName(String campaignCategoryName) {
		CampaignCategoryName = campaignCategoryName;
	}
	
	public String CampaignCategoryKeyItem = null;
	
	public String getCampaignCategoryKeyItem() {
		return CampaignCategoryKeyItem;
	}

	public void setCampaignCategoryKeyItem(String campaignCategoryKeyItem) {
		CampaignCategoryKeyItem = campaignCategoryKeyItem;
	}
	
	public String UndertakeOwnerName = null;
	
	public String getUndertakeOwnerName() {
		return UndertakeOwnerName;
	}

	public void setUndertakeOwnerName(String undertakeOwnerName) {
		UndertakeOwnerName = undertakeOwnerName;
	}
	
	public String UndertakeOwnerCode = null;
	
	public String getUndertakeOwnerCode() {
		return UndertakeOwnerCode;
	}

	public void setUndertakeOwnerCode(String undertakeOwnerCode) {
		UndertakeOwnerCode = undertakeOwnerCode;
	}
	
	/**
	 * Each flag stays null until it is set, and null is not treated as false. Check for null
	 * before using a flag in a condition, since unboxing a null Boolean throws
	 * NullPointerException.
	 */
	public Boolean IsTrainee = null;
	
	public Boolean getIsTrainee() {
		return IsTrainee;
	}

	public void setIsTrainee(Boolean isTrainee) {
		IsTrainee = isTrainee;
	}
	
	public Boolean IsManager = null;
	
	public Boolean getIsManager() {
		return IsManager;
	}

	public void setIsManager(Boolean isManager) {
		IsManager = isManager;
	}
	
	public Boolean IsTrainer = null;
	
	public Boolean getIsTrainer() {
		return IsTrainer;
	}

	public void setIsTrainer(Boolean isTrainer) {
		IsTrainer = isTrainer;
	}
	
	public Boolean IsAssistant = null;
	
	public Boolean getIsAssistant() {
		return IsAssistant;
	}

	public void setIsAssistant(Boolean isAssistant) {
		IsAssistant = isAssistant;
	}
	
	public Boolean IsOwner = null;
	
	public Boolean getIsOwner() {
		return IsOwner;
	}

	public void setIsOwner(Boolean isOwner) {
		IsOwner = isOwner;
	}
	
	public String RuleInCampaignName = null;
	
	public String getRuleInCampaignName() {
		return RuleInCampaignName;
	}

	public void setRuleInCampaignName(String ruleInCampaignName) {
		RuleInCampaignName = ruleInCampaignName;
	}	
}
