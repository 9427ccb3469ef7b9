package fenlatro.oep.entity.enums;

/**
 * 代码表类别枚举值
 */
public enum PickListCategory {
	/**
	 * 代码表学院Id
	 */
	College("College"),
	/**
	 * 代码表辅修等级LevelId
	 */
	MajoringLevel("MajoringLevel"),
	/**
	 * 代码表学生类别 的CategoryId
	 */
	StudentType("StudentType"),
	/**
	 * 代码表学位DegreeId
	 */
	Degree("Degree"),
	/**
	 * 代码表性别SexId
	 */
	Gender("Gender"),
	/**
	 * 代码表班级职能ClassFunctionId
	 */
	ClassFunction("ClassFunction"),
	/**
	 * 代码表大洲ContinentId
	 */
	Continent("Continent"),
	/**
	 * 代码表辍学原因ReasonId
	 */
	DropoutReason("DropoutReason"),
	/**
	 *  代码表经费来源
	 */
	Funding("Funding"),
	/**
	 * 代码表学生年级代码
	 */
	Grade("Grade"),
	/**
	 * 代码表职业从业
	 */
	Jobs("Jobs"),	
	/**
	 * 代码表职业分类
	 */
	JobsCategory("JobsCategory"),
	/**
	 * 代码表加入班级的方式
	 */
	JoinClassesMode("JoinClassesMode"),
	
	/// <summary>
	/// 政治面貌
	/// </summary>
	PoliticalStatus("PoliticalStatus"),
	
	/// <summary>
	/// 学生状态状态（在学、待毕业等）
	/// </summary>
	StudentStatus("StudentStatus"),
	
	/// <summary>
	/// 教师状态  正常、停用
	/// </summary>
	TeacherStatus("TeacherStatus"),
	/**
	 * The constants below have no doc comment of their own. Each value is the category key string,
	 * spelled exactly like its constant name.
	 */
	Province("Province"),
    MajoringModule("MajoringModule"),
    CourseType("CourseType"),
    CourseNature("CourseNature"),
    ExamUnit("ExamUnit"),
    Certification("Certification"),
    ExamMode("ExamMode"),
    ResultMode("ResultMode"),
    EducationalLevelEnrol("EducationalLevelEnrol"),
    CompanyCategory("CompanyCategory"),
    PostInCompany("PostInCompany"),
    CompanyProperty("CompanyProperty"),
	/// <summary>
	/// 考试单位代码表考试状态
	/// </summary>
	ExamStatus("ExamStatus"),
	/// <summary>
	/// 课程同模块状态
	/// </summary>
	CourseRelatedToModuleRuleStatus("CourseRelatedToModuleRuleStatus"),
	 /// <summary>
	/// 排课时间表
	/// </summary>
	Schooltime("Schooltime"),
	/// <summary>
	/// 系统消息状态
	/// </summary>
	MessageStatus("MessageStatus"),
	/// <summary>
	/// 系统消息类型
	/// </summary>
	MessageCategory("MessageCategory"),

	/// <summary>
	/// 证件类型
	/// </summary>
	IDType("IDType"),

	/// <summary>
	/// 在职状态
	/// </summary>
	InserviceStatus("InserviceStatus"),

	/// <summary>
	/// 生源地
	/// </summary>
	Distribution("Distribution"),

	/// <summary>
	/// 婚否
	/// </summary>
	MaritalStatus("MaritalStatus"),

	/// <summary>
	/// 户口性质
	/// </summary>
	ResidenceType("ResidenceType"),

	/// <summary>
	/// 原专业课程体
	/// </summary>
	OriginalSubject("OriginalSubject"),

	/// <summary>
	/// 原专业课程体所属类别
	/// </summary>
	OriginalSubjectCategory("OriginalSubjectCategory"),

	/// <summary>
	/// 原学历、证书类别
	/// </summary>
	OriginalStudyType("OriginalStudyType"),

	/// <summary>
	/// 原就读专业
	/// </summary>
	OriginalMajor("OriginalMajor"),

	/// <summary>
	/// 认证方式
	/// </summary>
	OriginalGraduationDegreeProvenWay("OriginalGraduationDegreeProvenWay"),

	/// <summary>
	/// 考试方式
	/// </summary>
	ExamWay("ExamWay"),

	/// <summary>
	/// 规定统考科目
	/// </summary>
	UnifiedExamName("UnifiedExamName"),

	/// <summary>
	/// 规定统考成绩
	/// </summary>
	UnifiedExamResult("UnifiedExamResult"),
	/// <summary>
	/// 推送类型
	/// </summary>
	PushType("PushType"),
	/// <summary>
	/// 推送状态
	/// </summary>
	PushStatus("PushStatus"),
	/// <summary>
	/// 默认照片
	/// </summary>
	DefaultImage("DefaultImage"),
	
	/// <summary>
	/// 助学类别
	/// </summary>
	AssistCategory("AssistCategory"),
	
	/// <summary>
	/// 答疑来源 
	/// </summary>
	QAFrom("QAFrom"),
	
	
	/// <summary>
	/// 资源类型
	/// </summary>
	ContentType("ContentType"),
	/// <summary>
	/// 允许开放给谁
	/// </summary>
	AllowOpenTo("AllowOpenTo"),
	/// <summary>
	/// 敏感词类型编号
	/// </summary>
	KeywordType("KeywordType"),
	/// <summary>
	/// 新闻类型
	/// </summary>
	NewsCategory("NewsCategory"),
	/// <summary>
	/// 课程评价项
	/// </summary>
	ValuationItem("ValuationItem"),
	/// <summary>
	/// 直播平台
	/// </summary>
	LivePlatform("LivePlatform"),
	/// <summary>
	/// 授课地点
	/// </summary>
	TeachingLocation("TeachingLocation"),
	/// <summary>
	/// 考试平台
	/// </summary>
	ExamPlatform("ExamPlatform"),
	/// <summary>
	/// 发送对象类型
	/// </summary>
	SendingObjectType("SendingObjectType"),
	
	/// <summary>
	/// 自动开课时候课程关联到学生信息
	/// </summary>
	AutoCourseRelatedToStudents("AutoCourseRelatedToStudents"),
	/// <summary>
	/// 课程类别
	/// </summary>
	Curriculum("Curriculum"),

	
	/// <summary>
    /// 结课考试方式
    /// </summary>
    FinalExamMode("FinalExamMode"),
	
	/// <summary>
    /// 访问设备
    /// </summary>
    AccessDevice("AccessDevice"),
    
	/// <summary>
    /// 内容信息
    /// </summary>
    ArticleType("ArticleType"),
	
	/// <summary>
    /// 访问日志类型
    /// </summary>
    CounterLogType("CounterLogType"),
    
	/// <summary>
    /// 分组类型
    /// </summary>
    GroupTitle("GroupTitle"),
    
	/// <summary>
    /// 应用场景种类
    /// </summary>
    PackageSourceType("PackageSourceType"),
    
	/// <summary>
    /// 包类别
    /// </summary>
    PackageType("PackageType"),
	
	/// <summary>
    /// 文档类型
    /// </summary>
    DocumentCategory("DocumentCategory"),
	
	/// <summary>
    /// 密级
    /// </summary>
    OADocumentSecurity("OADocumentSecurity"),
	
	/// <summary>
    /// 文档种类
    /// </summary>
    DocumentType("DocumentType"),
	
	/// <summary>
    /// 学生特权类型
    /// </summary>
    GDDGStudentPermissions("GDDGStudentPermissions"),
	
	/// <summary>
    /// 考试结果平台
    /// </summary>
    ExamResultPlatform("ExamResultPlatform"),
	
	/// <summary>
    /// 来文分类
    /// </summary>
    OAFileSource("OAFileSource"),
	
	/// <summary>
    /// 紧急程度
    /// </summary>
    OAUrgency("OAUrgency"),
	
	/// <summary>
    /// 职位属性
    /// </summary>
    Position("Position"),
	
	/// <summary>
    /// 差旅费类型
    /// </summary>
    OATravelTxpensesType("OATravelTxpensesType"),
	
	/// <summary>
    /// 交通工具
    /// </summary>
    OATravelVehicle("OATravelVehicle"),
	
	/// <summary>
    /// 删除文件备注(公务外出)
    /// </summary>
    OAFCDefaultNote("OAFCDefaultNote"),
	
	/// <summary>
    /// 删除文件备注(差旅费)
    /// </summary>
    OACaseDefaultNote("OACaseDefaultNote"),
	
	/// <summary>
    /// 敏感词类型
    /// </summary>
    SensitiveWordsType("SensitiveWordsType"),
	
	/// <summary>
    /// 题库设置-试题选项内存类型
    /// </summary>
    QuestionChoiceContentType("QuestionChoiceContentType"),
	
	/// <summary>
    /// 试卷分类
    /// </summary>
	QuestionPaperSettingCategory("QuestionPaperSettingCategory"),
	
	/// <summary>
    /// 成绩查看模式
    /// </summary>
	QuestionPaperSettingScoreViewMode("QuestionPaperSettingScoreViewMode"),
	
	/// <summary>
    /// 试题类型
    /// </summary>
	QuestionType("QuestionType"),
	
	/// <summary>
    /// 题库分类
    /// </summary>
	QuestionCategory("QuestionCategory"),
	
	/// <summary>
    /// 试题排序方式
    /// </summary>
	QuestionPaperSettingQuestionOrderType("QuestionPaperSettingQuestionOrderType"),
	
	/// <summary>
    /// 试卷题型
    /// </summary>
	QuestionPaperType("QuestionPaperType"),
	/// <summary>
	/// 空中课堂商城配置
	/// </summary>
	OpenMallConfig("OpenMallConfig"),
	/// <summary>
	/// 学习证明证件类型
	/// </summary>
	LearningCertificateType("LearningCertificateType"),
	/// <summary>
	/// 学习证明证件用途
	/// </summary>
	LearningVerificationType("LearningVerificationType"),
	/// <summary>
	/// 学生日志类型表
	/// </summary>
	StudentLearningDayToDayLogType("StudentLearningDayToDayLogType"),
	/// <summary>
	/// 员工请假参数表（PickList）
	/// </summary>
	LeaveType("LeaveType"),
	/// <summary>
	/// 员工请假审核参数表（PickList）
	/// </summary>
	LeaveApprovalStatus("LeaveApprovalStatus"),
	/// <summary>
	/// 员工证明参数表（PickList）
	/// </summary>
	CertType("CertType"),
	/// <summary>
	/// 实习专用——实习结果档次代码表
	/// </summary>
	PracticeResultGrades("PracticeResultGrades"),
	/// <summary>
	/// 实习专用——实习计分规则代码表
	/// </summary>
	PracticeScoringRules("PracticeScoringRules"),
	/// <summary>
	/// 公务外出使用-获取省份默认数据
	/// </summary>
	OADefaultCity("OADefaultCity"),
	/// <summary>
	/// 公务外出-获取省份
	/// </summary>
	OAProvince("OAProvince"),
	/// <summary>
	/// 公务外出-获取城市、区
	/// </summary>
	OACity("OACity"),
	/// <summary>
    /// 密码策略
    /// </summary>
    PasswordPolicy("PasswordPolicy"),

	/// <summary>
    /// 实习管理——实习计划安排类型（PickList）
    /// </summary>
	PracticePlanType("PracticePlanType"),

	/// <summary>
    /// 试卷模板第一章适用对象（PickList）
    /// </summary>
	QuestionPaperSettingUsingObjectType("QuestionPaperSettingUsingObjectType"),
	
		/// <summary>
    ///班级培养阶段
    /// </summary>
	ClassesPhaseType("ClassesPhaseType"),
	/// <summary>
    ///实习课程类型(注:该类型对应课程表的其他课程代码表)
    /// </summary>
	PracticeCourseType("PracticeCourseType"),


	 /// <summary>
    /// 活动类型
    /// </summary>
	CampaignCategory("CampaignCategory"),

	 /// <summary>
    /// 结业、毕业类型
    /// </summary>
	GraduationApplyType("GraduationApplyType"),

    /// <summary>
    /// 结业、毕业申请状态
    /// </summary>
	ApproveStatus("ApproveStatus"),
	/// <summary>
	/// 免责声明类别
	/// </summary>
	Disclaimer("Disclaimer"),
	/// <summary>
	/// 学籍图标类型
	/// </summary>
	ObjectCategory("ObjectCategory"),
	/// <summary>
    /// 可见模式
    /// </summary>
	QuestionPaperSettingVisibleMode("QuestionPaperSettingVisibleMode"),
	
	/// <summary>
    /// 排课方案分类
    /// </summary>
	CurriculumScheduleType("CurriculumScheduleType"),
	/// <summary>
    /// 平台管理 -栏目发布状态
    /// </summary>
	CommunityPublishStatus("CommunityPublishStatus"),
	/// <summary>
	/// 平台管理 -作业发布状态
	/// </summary>
	CommunityTaskStatus("CommunityTaskStatus"),
	/// <summary>
	/// 平台管理 -栏目权限
	/// </summary>
	CommunityPrivilege("CommunityPrivilege"),

	/// <summary>
	/// 平台管理 -文章发布方式
	/// </summary>
	CommunityNewsPublishStyle("CommunityNewsPublishStyle"),
    
		/// <summary>
	/// 答疑QA附件类别
	/// </summary>
	QuestionAnswerAttachmentType("QuestionAnswerAttachmentType"),

	/// <summary>
	/// 平台管理 -活动类别
	/// </summary>
	CommunityCampaignCategory("CommunityCampaignCategory"),

	/// <summary>
    //平台管理 -活动报名学生类型
    /// </summary>
	CommunityCampaignJoinWay("CommunityCampaignJoinWay"),

	/// <summary>
    /// 平台管理 -活动作用对象类型
    /// </summary>
	CommunityCampaignTargetObjectType("CommunityCampaignTargetObjectType"),
	/// <summary>
	/// 平台管理 -活动报名状态
	/// </summary>
	CommunityCampaignRegistrationStatus("CommunityCampaignRegistrationStatus"),
	/// <summary>
	/// 平台管理 -资源类型
	/// </summary>
	CommunityResourceType("CommunityResourceType"),
	/// <summary>
	/// 平台管理 -资源访问方式
	/// </summary>
	CommunityResourceAccessMode("CommunityResourceAccessMode"),
	/// <summary>
	/// 平台管理 -证明申请数据类别
	/// </summary>
	CertDataSourceType("CertDataSourceType"),
	/// <summary>
	/// 平台管理 -请假审核数据类别
	/// </summary>
	LeaveDataSourceType("LeaveDataSourceType"),
	/// <summary>
	/// 结业毕业分类
	/// </summary>
	CommunityCampaignMessageType("CommunityCampaignMessageType"),
	/// <summary>
	/// 文件命名格式
	/// </summary>
	ZipEntryFileNameFormat("ZipEntryFileNameFormat"),
	 /// <summary>
	 /// 自定义组别类别
	 /// </summary>
	CategoryType("CategoryType"),
	/// <summary>
	/// 支付方式
	/// </summary>
	PaymentMode("PaymentMode"),
	/// <summary>
	/// 产品类型
	/// </summary>
	CommunityProductType("CommunityProductType"),
	/// <summary>
	/// 订单支付状态
	/// </summary>
	CommunityOrderPaymentStatus("CommunityOrderPaymentStatus"),
	/// <summary>
	/// 订单退款状态
	/// </summary>
	CommunityOrderRefundStatus("CommunityOrderRefundStatus"),
	/// <summary>
	/// 应用权限
	/// </summary>
	AppPermissions("AppPermissions"),
	/// <summary>
	/// 微信配置 -
	/// </summary>
	OEPWeChatConfig("OEPWeChatConfig"),

	/**
	 * Counterpart of OEPWeChatConfig, kept as a separate category key.
	 */
	CommunityWeChatConfig("CommunityWeChatConfig"),

	/// <summary>
	/// 支付宝配置
	/// </summary>
	OEPAlipayConfig("OEPAlipayConfig"),

	/**
	 * Counterpart of OEPAlipayConfig, kept as a separate category key.
	 */
	CommunityAlipayConfig("CommunityAlipayConfig"),
	/// <summary>
	/// 活动默认图配置列表
	/// </summary>
	CmmCampaignDefaultImage("CmmCampaignDefaultImage"),

	/// <summary>
	/// 消息类型
	/// </summary>
	CommunityMessageType("CommunityMessageType"),
	/// <summary>
	/// 消息状态
	/// </summary>
	CommunityMessageStatus("CommunityMessageStatus"),
	/// <summary>
	/// 在线客服 消息类型
	/// </summary>
	CommunityChatContentType("CommunityChatContentType"),
	/// <summary>
	/// 在线客服 聊天附件 消息类型
	/// </summary>
	CamAttachmentContentType("CamAttachmentContentType"),
	/// <summary>
	/// 订单退款原因
	/// </summary>
	CommunityRefundReason("CommunityRefundReason"),
	
	/// <summary>
    /// 审批意见
    /// </summary>
	CommunityApprovalComments("CommunityApprovalComments"),
	/// <summary>
     ///图书馆参数
     /// </summary>
	LibBookConfig("LibBookConfig"),

	/// <summary>
	///图书作者类型
	/// </summary>
	BookAuthorType("BookAuthorType"),

	/// <summary>
	///图书装帧类型
	/// </summary>
	BookBindingType("BookBindingType"),

	/// <summary>
	///图书语种类型
	/// </summary>
	BookLanguageType("BookLanguageType"),

	/// <summary>
	///电子书点赞、收藏状态类型
	/// </summary>
	ECourseResourceContentType("ECourseResourceContentType"),

	/// <summary>
	///电子书访问日志
	/// </summary>
	ECourseCounterLogType("ECourseCounterLogType"),

	/// <summary>
	///栏目公开状态
	/// </summary>
	CommunityCourseOpenness("CommunityCourseOpenness"),

	/// <summary>
	///阅读顺序
	/// </summary>
	CommunityCourseReadingOrder("CommunityCourseReadingOrder"),


	/// <summary>
	/// 学习平台
	/// </summary>
	EduPlatformType("EduPlatformType"),

	/// <summary>
	/// 招生类型
	/// </summary>
	StudentEnrollType("StudentEnrollType"),

	/// <summary>
	/// 单位代报模式
	/// </summary>
	EnrollPayMode("EnrollPayMode"),

	/// <summary>
	/// 物流信息
	/// </summary>
	EnrollPaymentPhase("EnrollPaymentPhase"),

	/// <summary>
	/// 学生招生状态
	/// </summary>
	StudentEnrollStatus("StudentEnrollStatus"),

	/// 招生证件类型
	/// </summary>
	CmmCertType("CmmCertType"),
	
	/// <summary>
    /// 招生退回原因
    /// </summary>
	EnrollReturnReason("EnrollReturnReason"),

	/// <summary>
	/// 中高职一体化学生类型
	/// </summary>
	MOStudentCategory("MOStudentCategory"),

	/// <summary>
	/// 中高职一体化是否应届生
	/// </summary>
	MOStudentFresh("MOStudentFresh"),

	/// <summary>
	/// 中高职一体化项目类别
	/// </summary>
	MOHMTOC("MOHMTOC"),

	/**
	 * Key string matches the constant name, like every other entry.
	 */
	MOUnitedEnrollmentType("MOUnitedEnrollmentType"),

	MOFulltimeStudy("MOFulltimeStudy"),

	/// <summary>
	/// 电子书章内容属性
	/// </summary>
	ECourseContentProperty("ECourseContentProperty"),

	/// <summary>
	/// CMS任务发布状态
	/// </summary>
	CMSPublishStatus("CMSPublishStatus"),

	/// <summary>
	/// CMS文章发布方式
	/// </summary>
	CMSPublishStyle("CMSPublishStyle"),

    /// <summary>
	/// CMS站点类别
	/// </summary>
	CMSHostType("CMSHostType"),

    /// <summary>
	/// CMS菜单内容来源
	/// </summary>
	CMSMenuDetailedContentSourceType("CMSMenuDetailedContentSourceType"),

    /// <summary>
	/// CMS站点公开程度
	/// </summary>
	CMSSitePublicType("CMSSitePublicType"),

    /// <summary>
	/// CMS站点可见范围
	/// </summary>
	CMSSitePrivilege("CMSSitePrivilege"),

    /// <summary>
	/// CMS菜单可见范围
	/// </summary>
    CMSMenuPrivilege("CMSMenuPrivilege"),
    
    /// <summary>
	/// CMS菜单内容来源中文信息
	/// </summary>
    CMSContentType("CMSContentType"),

    /// <summary>
	/// CMS文章详情与分页顺序
	/// </summary>
    CMSContentDetailContentType("CMSContentDetailContentType"),

    /// <summary>
	/// CMS我的审批-审批状态
	/// </summary>
    CMSMyTaskApprovalStatus("CMSMyTaskApprovalStatus"),

    /// <summary>
	/// CMS站点跳转的类型
	/// </summary>
	CMSMenuNavigatePageType("CMSMenuNavigatePageType");


	/**
	 * Category key sent to the pick-list lookup. Every constant passes a string identical to its
	 * own name, so value() and name() return the same text. A new constant should keep that match.
	 */
	private String value="";

	/**
	 * Enum constructors are implicitly private, so this runs once per constant when the class
	 * loads.
	 */
	PickListCategory(String value){	this.value = value;	}

	/**
	 * Returns the category key string, never null, because every constant passes a literal.
	 */
	public String value(){ return value; }
}
