/*
 * Holds one schedule-detail row plus the extra display values a caller wants alongside it: school
 * year and month, semester bounds, course, teacher, head teacher, class, location, live-broadcast
 * and learning-certificate settings, grouping, campaign and staff fields. It inherits the base
 * schedule fields from EduCurriculumSchedule and adds only storage. Every field has a get and set
 * pair that reads or assigns it with no validation, conversion or cross-field logic. Numeric codes
 * and their display names sit in separate fields, so whatever fills the object must set both to
 * keep them consistent. ClassList lets one instance hold a list of further instances of the same
 * type, and no call order is needed beyond setting a value before reading it.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;
import java.util.Date;

/**
 * 排课细目表的辅助表，本表没有实体对应。
 *
 */
public class EduCurriculumScheduleVirtual extends EduCurriculumSchedule {

	/**
	 * Kept as a primitive int, so unlike every other field in this class it can never be null and
	 * reads as 0 until setStart is called.
	 */
	private int start;  

	// 学年
	private Integer SchoolYear = null;

	// 学月
	private Integer SchoolMonth = null;

	// 学月名称
	private String SchoolMonthName = null;

	// 学期起始时间
	private Date SemesterBegin = null;

	// 学期结束时间
	private Date SemesterEnd = null;

	/**
	 * Stored exactly as given; nothing in this class relates it to SchoolYear, SchoolMonth or the
	 * semester dates, so keeping them consistent falls to the code that fills the object.
	 */
	private String TimeFrameKeyItem = null;

	/**
	 * Sits beside CourseName but is set by its own setter; neither value is derived from the
	 * other, so changing one leaves the other as it was.
	 */
	private String CourseCode = null;

	// 课程名称
	private String CourseName = null;

	/**
	 * Boxed Integer that stays null until set; its getter and setter are final, so a subclass
	 * cannot override how this value is read or stored.
	 */
	private Integer CourseRelatedToModuleRuleID = null;

	/**
	 * Also reached only through final accessors; it is independent of CourseRelatedToModuleRuleID,
	 * and neither setter touches the other field.
	 */
	private Integer ModuleRuleID = null;

	// 学分
	private Double CourseCredit = null;

	// 课程类别
	private Integer CourseType = null;

	// 课程类别名称
	private String CourseTypeName = null;

	// 课程性质
	private Integer CourseNature = null;

	// 课程性质名称
	private String CourseNatureName = null;

	// 教师姓名
	private String TeacherName = null;

	/**
	 * Held apart from TeacherName; no lookup joins the code to the name here, so either may be
	 * null while the other is set.
	 */
	private String TeacherCode = null;



	/**
	 * Numeric code whose display text lives in TeacherGenderName; setting the code does not
	 * refresh the name.
	 */
	private Integer TeacherGender = null;

	/**
	 * Display text paired with TeacherGender; it is filled independently and may be null even when
	 * the code is set.
	 */
	private String TeacherGenderName = null;

	/**
	 * Same code-and-name split as gender: the text is in TeacherDegreeName and this class holds no
	 * mapping between the two.
	 */
	private Integer TeacherDegree = null;

	private String TeacherDegreeName = null;

	// 教师照片
	private String TeacherImageFile = null;

	// 班主任
	private Integer ClassHeadTeacherID = null;

	// 班主任姓名
	private String ClassHeadTeacherName = null;

	// 班级
	private String ClassCode = null;

	/**
	 * Stored beside ClassCode with its own setter; a null here says nothing about whether
	 * ClassCode is set.
	 */
	private String ClassName = null;

	// 教学楼
	private String LocationName = null;

	// 教学地点
	private String Address = null;

	/**
	 * Kept as a String, not a number, so no parsing or range check happens here; code that
	 * computes with it must convert it and handle null or malformed text.
	 */
	private String Longitude = null;

	/**
	 * Same as Longitude: plain text with no numeric validation.
	 */
	private String Latitude = null;

	// 授课方式
	private Integer ClassFunction = null;

	// 授课方式名称
	private String ClassFunctionName = null;

	/**
	 * Integer with no range check; null, zero or negative values are stored as given.
	 */
	private Integer ClassSeating = null;

	// 网络授课平台
	private Integer CourseLivePlatform = null;

	// 网络答疑QQ讨论组
	private String CourseLiveQQGroup = null;

	// 授课采用的房间号
	private String CourseLiveRoom = null;

	// 课程授课视频地址
	private String CourseLiveBroadcastAddress = null;

	// 课程授课视频地址(备用1）
	private String CourseLiveBroadcastAddress_Standby = null;

	// 网络授课平台名称
	private String CourseLivePlatformName = null;

	/**
	 * Set separately from CourseLivePlatform and CourseLivePlatformName; nothing here keeps the
	 * three in step.
	 */
	private String CourseLivePlatformPickListKeyItem = null;

	// 课程授课视频地址(appqq）
	private String CourseLiveAndroidQQBroadcastAddress = null;

	// 课程授课视频地址(iosqq）
	private String CourseLiveIOSQQBroadcastAddress = null;

	// 课程授课视频地址(webqq）
	private String CourseLiveWebQQBroadcastAddress = null;

	// 课程授课视频地址(推流地址）
	private String CourseLivePushStreamingAddress = null;

	// 课中学习认证类型
	private Integer CourseLiveInClassLearningCertificateType = null;

	// 课中学习认证类型名称
	private String CourseLiveInClassLearningCertificateTypeName = null;

	/**
	 * Third member of the in-class certificate group alongside the Integer type and its name; each
	 * of the three is assigned independently.
	 */
	private String CourseLiveInClassLearningCertificateTypePickListKeyItem = null;

	// 课中学习验证方式
	private Integer CourseLiveInClassLearningVerificationType = null;

	// 课中学习验证方式名称
	private String CourseLiveInClassLearningVerificationTypeName = null;

	/**
	 * Completes the in-class verification trio with the type and its name; no setter updates the
	 * others.
	 */
	private String CourseLiveInClassLearningVerificationTypePickListKeyItem = null;

	// 课中学习验证间隔时间(分钟)
	private Integer CourseLiveInClassLearningVerificationInterval = null;

	// 课后学习认证类型
	private Integer CourseLiveAfterClassLearningCertificateType = null;

	// 课后学习认证类型名称
	private String CourseLiveAfterClassLearningCertificateTypeName = null;

	/**
	 * After-class counterpart of the in-class certificate key item, set on its own.
	 */
	private String CourseLiveAfterClassLearningCertificateTypePickListKeyItem = null;

	// 课后学习验证方式
	private Integer CourseLiveAfterClassLearningVerificationType = null;

	// 课后学习验证方式名称
	private String CourseLiveAfterClassLearningVerificationTypeName = null;

	/**
	 * After-class counterpart of the in-class verification key item, set on its own.
	 */
	private String CourseLiveAfterClassLearningVerificationTypePickListKeyItem = null;

	// 课后学习验证间隔时间(分钟)
	private Integer CourseLiveAfterClassLearningVerificationInterval = null;

	// 直播时课中学习或课后学习必须认证一种
	private Boolean CourseLiveIsOneOfInOrAfterClassLearningCertificate = null;

	// 分组编号
	private Integer PracticeGroupingID = null;

	// 分组名称
	private String PracticeGroupingGroupName = null;

	// 训练营编号
	private Integer CamGroupingID = null;

	// 训练营名称
	private String CamGroupingGroupName = null;

	// 活动编码
	private String CampaignCode = null;

	// 活动名称
	private String CampaignName = null;

	// 活动主题分类大类
	private Integer CampaignCategory = null;

	// 活动主题分类大类标识
	private String CampaignCategoryKeyItem = null;

	// 活动主题分类
	private String CampaignCategoryName = null;

	// 活动负责人
	private String CampaignContact = null;

	/**
	 * Held as given; no value is checked or mapped to anything else in this class.
	 */
	private String CurriculumScheduleTypeKeyItem = null;

	// 是否实习生
	private Integer IsTrainee = null;

	// 主管
	private Integer Manager = null;

	// 主持人
	private Integer Trainer = null;

	// 助理1
	private Integer TrainingAssistant1 = null;

	// 助理2
	private Integer TrainingAssistant2 = null;

	// 主持人
	private String HostName = null;

	// 当场接待人
	private String CampaignReception = null;



	// (当前登录人)对于课程安排的处理角色
	private Integer UndertakeOwner = null;

	/**
	 * Nested rows of this same type, so each element can carry its own ClassList in turn. The
	 * field is public, so code may read or replace it directly as well as through getClassList and
	 * setClassList, which use this same field.
	 */
	public ArrayList<EduCurriculumScheduleVirtual> ClassList = null;
	
	/**
	 * Returns a boxed Integer that is null until set; unboxing a null result into int throws
	 * NullPointerException, so callers must check before doing arithmetic.
	 */
	public Integer getSchoolYear() {
		return SchoolYear;
	}

	public void setSchoolYear(Integer schoolYear) {
		SchoolYear = schoolYear;
	}

	public Integer getSchoolMonth() {
		return SchoolMonth;
	}

	/**
	 * No range check: any value, including null, zero or negative, is kept as given.
	 */
	public void setSchoolMonth(Integer schoolMonth) {
		SchoolMonth = schoolMonth;
	}

	public String getSchoolMonthName() {
		return SchoolMonthName;
	}

	public void setSchoolMonthName(String schoolMonthName) {
		SchoolMonthName = schoolMonthName;
	}

	/**
	 * Returns the stored Date object itself; Date is mutable, so a caller that changes it also
	 * changes this object's semester start.
	 */
	public Date getSemesterBegin() {
		return SemesterBegin;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date show up here; nothing
	 * checks that it falls before SemesterEnd.
	 */
	public void setSemesterBegin(Date semesterBegin) {
		SemesterBegin = semesterBegin;
	}

	public Date getSemesterEnd() {
		return SemesterEnd;
	}

	/**
	 * Accepts any Date or null; no ordering against SemesterBegin is enforced.
	 */
	public void setSemesterEnd(Date semesterEnd) {
		SemesterEnd = semesterEnd;
	}

	public String getTimeFrameKeyItem() {
		return TimeFrameKeyItem;
	}

	public void setTimeFrameKeyItem(String timeFrameKeyItem) {
		TimeFrameKeyItem = timeFrameKeyItem;
	}

	public String getCourseCode() {
		return CourseCode;
	}

	public void setCourseCode(String courseCode) {
		CourseCode = courseCode;
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	/**
	 * Final, so subclasses cannot override it; returns null until the value is set.
	 */
	public final Integer getCourseRelatedToModuleRuleID() {
		return CourseRelatedToModuleRuleID;
	}

	public final void setCourseRelatedToModuleRuleID(Integer courseRelatedToModuleRuleID) {
		CourseRelatedToModuleRuleID = courseRelatedToModuleRuleID;
	}

	public final Integer getModuleRuleID() {
		return ModuleRuleID;
	}

	public final void setModuleRuleID(Integer moduleRuleID) {
		ModuleRuleID = moduleRuleID;
	}

	/**
	 * Returns a boxed Double; null means no credit was set, and unboxing it to double would throw.
	 */
	public Double getCourseCredit() {
		return CourseCredit;
	}

	/**
	 * Stored as given, with no check for negative values or NaN.
	 */
	public void setCourseCredit(Double courseCredit) {
		CourseCredit = courseCredit;
	}

	public Integer getCourseType() {
		return CourseType;
	}

	public void setCourseType(Integer courseType) {
		CourseType = courseType;
	}

	public String getCourseTypeName() {
		return CourseTypeName;
	}

	public void setCourseTypeName(String courseTypeName) {
		CourseTypeName = courseTypeName;
	}

	public Integer getCourseNature() {
		return CourseNature;
	}

	public void setCourseNature(Integer courseNature) {
		CourseNature = courseNature;
	}

	public String getCourseNatureName() {
		return CourseNatureName;
	}

	public void setCourseNatureName(String courseNatureName) {
		CourseNatureName = courseNatureName;
	}

	public String getTeacherName() {
		return TeacherName;
	}

	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}

	public String getTeacherCode() {
		return TeacherCode;
	}

	public void setTeacherCode(String teacherCode) {
		TeacherCode = teacherCode;
	}

	public Integer getTeacherGender() {
		return TeacherGender;
	}

	public void setTeacherGender(Integer teacherGender) {
		TeacherGender = teacherGender;
	}

	public String getTeacherGenderName() {
		return TeacherGenderName;
	}

	public void setTeacherGenderName(String teacherGenderName) {
		TeacherGenderName = teacherGenderName;
	}

	public Integer getTeacherDegree() {
		return TeacherDegree;
	}

	public void setTeacherDegree(Integer teacherDegree) {
		TeacherDegree = teacherDegree;
	}

	public String getTeacherDegreeName() {
		return TeacherDegreeName;
	}

	public void setTeacherDegreeName(String teacherDegreeName) {
		TeacherDegreeName = teacherDegreeName;
	}

	public String getTeacherImageFile() {
		return TeacherImageFile;
	}

	public void setTeacherImageFile(String teacherImageFile) {
		TeacherImageFile = teacherImageFile;
	}

	/**
	 * The head teacher is held twice, as this ID and as ClassHeadTeacherName; this getter reads
	 * only the ID, and setting one never fills the other.
	 */
	public Integer getClassHeadTeacherID() {
		return ClassHeadTeacherID;
	}

	public void setClassHeadTeacherID(Integer classHeadTeacherID) {
		ClassHeadTeacherID = classHeadTeacherID;
	}

	public String getClassHeadTeacherName() {
		return ClassHeadTeacherName;
	}

	public void setClassHeadTeacherName(String classHeadTeacherName) {
		ClassHeadTeacherName = classHeadTeacherName;
	}

	public String getClassCode() {
		return ClassCode;
	}

	public void setClassCode(String classCode) {
		ClassCode = classCode;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getLongitude() {
		return Longitude;
	}

	/**
	 * Stores the text unchanged, with no trimming and no check of number format.
	 */
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public Integer getClassFunction() {
		return ClassFunction;
	}

	public void setClassFunction(Integer classFunction) {
		ClassFunction = classFunction;
	}

	public String getClassFunctionName() {
		return ClassFunctionName;
	}

	public void setClassFunctionName(String classFunctionName) {
		ClassFunctionName = classFunctionName;
	}

	public Integer getClassSeating() {
		return ClassSeating;
	}

	public void setClassSeating(Integer classSeating) {
		ClassSeating = classSeating;
	}

	public Integer getCourseLivePlatform() {
		return CourseLivePlatform;
	}

	public void setCourseLivePlatform(Integer courseLivePlatform) {
		CourseLivePlatform = courseLivePlatform;
	}

	public String getCourseLiveQQGroup() {
		return CourseLiveQQGroup;
	}

	public void setCourseLiveQQGroup(String courseLiveQQGroup) {
		CourseLiveQQGroup = courseLiveQQGroup;
	}

	public String getCourseLiveRoom() {
		return CourseLiveRoom;
	}

	public void setCourseLiveRoom(String courseLiveRoom) {
		CourseLiveRoom = courseLiveRoom;
	}

	public String getCourseLiveBroadcastAddress() {
		return CourseLiveBroadcastAddress;
	}

	public void setCourseLiveBroadcastAddress(String courseLiveBroadcastAddress) {
		CourseLiveBroadcastAddress = courseLiveBroadcastAddress;
	}

	public String getCourseLiveBroadcastAddress_Standby() {
		return CourseLiveBroadcastAddress_Standby;
	}

	/**
	 * This backup address is held apart from CourseLiveBroadcastAddress; setting one does not fill
	 * or clear the other.
	 */
	public void setCourseLiveBroadcastAddress_Standby(String courseLiveBroadcastAddress_Standby) {
		CourseLiveBroadcastAddress_Standby = courseLiveBroadcastAddress_Standby;
	}

	public String getCourseLivePlatformName() {
		return CourseLivePlatformName;
	}

	public void setCourseLivePlatformName(String courseLivePlatformName) {
		CourseLivePlatformName = courseLivePlatformName;
	}

	public String getCourseLivePlatformPickListKeyItem() {
		return CourseLivePlatformPickListKeyItem;
	}

	public void setCourseLivePlatformPickListKeyItem(String courseLivePlatformPickListKeyItem) {
		CourseLivePlatformPickListKeyItem = courseLivePlatformPickListKeyItem;
	}

	public String getCourseLiveAndroidQQBroadcastAddress() {
		return CourseLiveAndroidQQBroadcastAddress;
	}

	public void setCourseLiveAndroidQQBroadcastAddress(String courseLiveAndroidQQBroadcastAddress) {
		CourseLiveAndroidQQBroadcastAddress = courseLiveAndroidQQBroadcastAddress;
	}

	public String getCourseLiveIOSQQBroadcastAddress() {
		return CourseLiveIOSQQBroadcastAddress;
	}

	public void setCourseLiveIOSQQBroadcastAddress(String courseLiveIOSQQBroadcastAddress) {
		CourseLiveIOSQQBroadcastAddress = courseLiveIOSQQBroadcastAddress;
	}

	public String getCourseLiveWebQQBroadcastAddress() {
		return CourseLiveWebQQBroadcastAddress;
	}

	public void setCourseLiveWebQQBroadcastAddress(String courseLiveWebQQBroadcastAddress) {
		CourseLiveWebQQBroadcastAddress = courseLiveWebQQBroadcastAddress;
	}

	public String getCourseLivePushStreamingAddress() {
		return CourseLivePushStreamingAddress;
	}

	public void setCourseLivePushStreamingAddress(String courseLivePushStreamingAddress) {
		CourseLivePushStreamingAddress = courseLivePushStreamingAddress;
	}

	public Integer getCourseLiveInClassLearningCertificateType() {
		return CourseLiveInClassLearningCertificateType;
	}

	public void setCourseLiveInClassLearningCertificateType(Integer courseLiveInClassLearningCertificateType) {
		CourseLiveInClassLearningCertificateType = courseLiveInClassLearningCertificateType;
	}

	public String getCourseLiveInClassLearningCertificateTypeName() {
		return CourseLiveInClassLearningCertificateTypeName;
	}

	public void setCourseLiveInClassLearningCertificateTypeName(String courseLiveInClassLearningCertificateTypeName) {
		CourseLiveInClassLearningCertificateTypeName = courseLiveInClassLearningCertificateTypeName;
	}

	public String getCourseLiveInClassLearningCertificateTypePickListKeyItem() {
		return CourseLiveInClassLearningCertificateTypePickListKeyItem;
	}

	/**
	 * Assigns only the key-item string and leaves the in-class certificate type and its name
	 * unchanged.
	 */
	public void setCourseLiveInClassLearningCertificateTypePickListKeyItem(
			String courseLiveInClassLearningCertificateTypePickListKeyItem) {
		CourseLiveInClassLearningCertificateTypePickListKeyItem = courseLiveInClassLearningCertificateTypePickListKeyItem;
	}

	public Integer getCourseLiveInClassLearningVerificationType() {
		return CourseLiveInClassLearningVerificationType;
	}

	public void setCourseLiveInClassLearningVerificationType(Integer courseLiveInClassLearningVerificationType) {
		CourseLiveInClassLearningVerificationType = courseLiveInClassLearningVerificationType;
	}

	public String getCourseLiveInClassLearningVerificationTypeName() {
		return CourseLiveInClassLearningVerificationTypeName;
	}

	public void setCourseLiveInClassLearningVerificationTypeName(String courseLiveInClassLearningVerificationTypeName) {
		CourseLiveInClassLearningVerificationTypeName = courseLiveInClassLearningVerificationTypeName;
	}

	public String getCourseLiveInClassLearningVerificationTypePickListKeyItem() {
		return CourseLiveInClassLearningVerificationTypePickListKeyItem;
	}

	public void setCourseLiveInClassLearningVerificationTypePickListKeyItem(
			String courseLiveInClassLearningVerificationTypePickListKeyItem) {
		CourseLiveInClassLearningVerificationTypePickListKeyItem = courseLiveInClassLearningVerificationTypePickListKeyItem;
	}

	public Integer getCourseLiveInClassLearningVerificationInterval() {
		return CourseLiveInClassLearningVerificationInterval;
	}

	/**
	 * Stores the interval as given; null, zero or negative values are not rejected here.
	 */
	public void setCourseLiveInClassLearningVerificationInterval(
			Integer courseLiveInClassLearningVerificationInterval) {
		CourseLiveInClassLearningVerificationInterval = courseLiveInClassLearningVerificationInterval;
	}

	public Integer getCourseLiveAfterClassLearningCertificateType() {
		return CourseLiveAfterClassLearningCertificateType;
	}

	public void setCourseLiveAfterClassLearningCertificateType(Integer courseLiveAfterClassLearningCertificateType) {
		CourseLiveAfterClassLearningCertificateType = courseLiveAfterClassLearningCertificateType;
	}

	public String getCourseLiveAfterClassLearningCertificateTypeName() {
		return CourseLiveAfterClassLearningCertificateTypeName;
	}

	public void setCourseLiveAfterClassLearningCertificateTypeName(
			String courseLiveAfterClassLearningCertificateTypeName) {
		CourseLiveAfterClassLearningCertificateTypeName = courseLiveAfterClassLearningCertificateTypeName;
	}

	public String getCourseLiveAfterClassLearningCertificateTypePickListKeyItem() {
		return CourseLiveAfterClassLearningCertificateTypePickListKeyItem;
	}

	public void setCourseLiveAfterClassLearningCertificateTypePickListKeyItem(
			String courseLiveAfterClassLearningCertificateTypePickListKeyItem) {
		CourseLiveAfterClassLearningCertificateTypePickListKeyItem = courseLiveAfterClassLearningCertificateTypePickListKeyItem;
	}

	public Integer getCourseLiveAfterClassLearningVerificationType() {
		return CourseLiveAfterClassLearningVerificationType;
	}

	public void setCourseLiveAfterClassLearningVerificationType(Integer courseLiveAfterClassLearningVerificationType) {
		CourseLiveAfterClassLearningVerificationType = courseLiveAfterClassLearningVerificationType;
	}

	public String getCourseLiveAfterClassLearningVerificationTypeName() {
		return CourseLiveAfterClassLearningVerificationTypeName;
	}

	public void setCourseLiveAfterClassLearningVerificationTypeName(
			String courseLiveAfterClassLearningVerificationTypeName) {
		CourseLiveAfterClassLearningVerificationTypeName = courseLiveAfterClassLearningVerificationTypeName;
	}

	public String getCourseLiveAfterClassLearningVerificationTypePickListKeyItem() {
		return CourseLiveAfterClassLearningVerificationTypePickListKeyItem;
	}

	public void setCourseLiveAfterClassLearningVerificationTypePickListKeyItem(
			String courseLiveAfterClassLearningVerificationTypePickListKeyItem) {
		CourseLiveAfterClassLearningVerificationTypePickListKeyItem = courseLiveAfterClassLearningVerificationTypePickListKeyItem;
	}

	public Integer getCourseLiveAfterClassLearningVerificationInterval() {
		return CourseLiveAfterClassLearningVerificationInterval;
	}

	/**
	 * Like the in-class interval, this accepts null, zero or negative values without checks.
	 */
	public void setCourseLiveAfterClassLearningVerificationInterval(
			Integer courseLiveAfterClassLearningVerificationInterval) {
		CourseLiveAfterClassLearningVerificationInterval = courseLiveAfterClassLearningVerificationInterval;
	}

	/**
	 * Boxed Boolean with three states: null when never set, true, or false. Using it directly in
	 * an if condition unboxes it and throws NullPointerException when it is null.
	 */
	public Boolean getCourseLiveIsOneOfInOrAfterClassLearningCertificate() {
		return CourseLiveIsOneOfInOrAfterClassLearningCertificate;
	}

	/**
	 * Stores the flag only; this class does not check that the in-class or after-class certificate
	 * fields are set when it is true.
	 */
	public void setCourseLiveIsOneOfInOrAfterClassLearningCertificate(
			Boolean courseLiveIsOneOfInOrAfterClassLearningCertificate) {
		CourseLiveIsOneOfInOrAfterClassLearningCertificate = courseLiveIsOneOfInOrAfterClassLearningCertificate;
	}

	public Integer getPracticeGroupingID() {
		return PracticeGroupingID;
	}

	public void setPracticeGroupingID(Integer practiceGroupingID) {
		PracticeGroupingID = practiceGroupingID;
	}

	public String getPracticeGroupingGroupName() {
		return PracticeGroupingGroupName;
	}

	public void setPracticeGroupingGroupName(String practiceGroupingGroupName) {
		PracticeGroupingGroupName = practiceGroupingGroupName;
	}

	public Integer getCamGroupingID() {
		return CamGroupingID;
	}

	/**
	 * Independent of PracticeGroupingID; both grouping IDs may be set on the same object, and
	 * neither setter clears the other.
	 */
	public void setCamGroupingID(Integer camGroupingID) {
		CamGroupingID = camGroupingID;
	}

	public String getCamGroupingGroupName() {
		return CamGroupingGroupName;
	}

	public void setCamGroupingGroupName(String camGroupingGroupName) {
		CamGroupingGroupName = camGroupingGroupName;
	}

	public String getCampaignCode() {
		return CampaignCode;
	}

	public void setCampaignCode(String campaignCode) {
		CampaignCode = campaignCode;
	}

	public String getCampaignName() {
		return CampaignName;
	}

	public void setCampaignName(String campaignName) {
		CampaignName = campaignName;
	}

	public Integer getCampaignCategory() {
		return CampaignCategory;
	}

	/**
	 * Category code kept beside CampaignCategoryKeyItem and CampaignCategoryName; all three are
	 * independent fields with their own setters.
	 */
	public void setCampaignCategory(Integer campaignCategory) {
		CampaignCategory = campaignCategory;
	}

	public String getCampaignCategoryKeyItem() {
		return CampaignCategoryKeyItem;
	}

	public void setCampaignCategoryKeyItem(String campaignCategoryKeyItem) {
		CampaignCategoryKeyItem = campaignCategoryKeyItem;
	}

	public String getCampaignCategoryName() {
		return CampaignCategoryName;
	}

	public void setCampaignCategoryName(String campaignCategoryName) {
		CampaignCategoryName = campaignCategoryName;
	}

	public String getCampaignContact() {
		return CampaignContact;
	}

	public void setCampaignContact(String campaignContact) {
		CampaignContact = campaignContact;
	}

	public String getCurriculumScheduleTypeKeyItem() {
		return CurriculumScheduleTypeKeyItem;
	}

	public void setCurriculumScheduleTypeKeyItem(String curriculumScheduleTypeKeyItem) {
		CurriculumScheduleTypeKeyItem = curriculumScheduleTypeKeyItem;
	}

	public Integer getIsTrainee() {
		return IsTrainee;
	}

	public void setIsTrainee(Integer isTrainee) {
		IsTrainee = isTrainee;
	}

	public Integer getManager() {
		return Manager;
	}

	public void setManager(Integer manager) {
		Manager = manager;
	}

	/**
	 * Trainer and HostName share the same existing label, held as an Integer here and as text in
	 * HostName; neither setter updates the other.
	 */
	public Integer getTrainer() {
		return Trainer;
	}

	public void setTrainer(Integer trainer) {
		Trainer = trainer;
	}

	public Integer getTrainingAssistant1() {
		return TrainingAssistant1;
	}

	public void setTrainingAssistant1(Integer trainingAssistant1) {
		TrainingAssistant1 = trainingAssistant1;
	}

	public Integer getTrainingAssistant2() {
		return TrainingAssistant2;
	}

	public void setTrainingAssistant2(Integer trainingAssistant2) {
		TrainingAssistant2 = trainingAssistant2;
	}

	public String getHostName() {
		return HostName;
	}

	public void setHostName(String hostName) {
		HostName = hostName;
	}

	public String getCampaignReception() {
		return CampaignReception;
	}

	public void setCampaignReception(String campaignReception) {
		CampaignReception = campaignReception;
	}

	/**
	 * Returns null until set; the class does not compute this value from any other field.
	 */
	public Integer getUndertakeOwner() {
		return UndertakeOwner;
	}

	public void setUndertakeOwner(Integer undertakeOwner) {
		UndertakeOwner = undertakeOwner;
	}


	/**
	 * Returns 0, never null, when start has not been set.
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Accepts any int, including negative values.
	 */
	public void setStart(int start) {
		this.start = start;
	}
	
	/**
	 * Returns the list itself, not a copy, so adding or removing entries through the result
	 * changes this object's list; returns null until a list is set.
	 */
	public ArrayList<EduCurriculumScheduleVirtual> getClassList() {
		return ClassList;
	}

	/**
	 * Stores the given reference; passing null clears the list, and getClassList then returns
	 * null.
	 */
	public void setClassList(ArrayList<EduCurriculumScheduleVirtual> classList) {
		ClassList = classList;
	}

	/**
	 * Declared after the accessors but, like every other field, set to null when the object is
	 * built; its position in the class has no effect on that.
	 */
	private String ItemName = null;
	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}
}
