package fenlatro.oep.entity;

/// <summary>
/// 班级信息附加属性表 Entity Class
/// </summary>
public class CampaignDetails extends EntityBase {


}
