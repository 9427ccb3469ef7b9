package fenlatro.oep.entity.enums;

/**
 * 文件类别
 */
public enum FileCategory {
	/**
	 * The codes are not contiguous: 26, 27 and 30 to 34 are unused, so a constant's ordinal
	 * differs from its code after Messages. A code used elsewhere must not be reused for another
	 * category.
	 */
	Undefined(0)//未定义
	,Temp(1)//临时文件
	,Common(2)//普通文件
	,UserPortrait(3)//用户头像
	,Summernote(4)//summernote相关
	,Carousel(5)//轮播展示
	,Course(6)//课程展示文件
	,Chapter(7)//章节展示文件
	,LiveVideo(8)// 有直播文件
	,DocumentAssist(9)// 文档助手
	,ChapterSource(10)// 章节资料
	,ChapterNews(11)// 动态
	,CmmPolicyDocuments(12)// 校内通知
	,Articles(13)// 新闻文章
	,OAFileCirculation(14)// 03办公自动化(OA)：公文流转
	,OABorrowing(15)// 03办公自动化(OA)：借款申请
	,EmailAttachment(16)// 邮件附件
	,OADocumentApproval(17)// 03办公自动化(OA)：文件签批
	,Invoice(18)// 发票回执
	,OATravelExpenses(19)// 03办公自动化(OA)：差旅费报销
	,OADrawMoney(20)// 03办公自动化(OA)：领款申请
	,OAPersonalPurchases(21)// 03办公自动化(OA)：个人采购
	,OAOfficialReception(22)// 03办公自动化(OA)：公务接待
	,OAWorkOvertime(23)// 03办公自动化(OA)：加班申请
	,DocumentPhoto(24)// 证件照
	,LearningCertificate(25)// 学习证明
	,Messages(28)// 留言
	,PaperAttachments(29)// 论文附件
	,QuestionAnswerAttachment(35)// 问答附件
	;
	
	
	private int value;
	private FileCategory(int value)
	{
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
