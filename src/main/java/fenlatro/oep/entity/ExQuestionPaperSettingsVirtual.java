package fenlatro.oep.entity;

import java.util.Date;

/**
 * Paper setting plus joined display columns: names and key items for the coded fields of the
 * parent, plus per-user answer progress, class, teacher, semester and campaign data. Every added
 * field defaults to null.
 */
public class ExQuestionPaperSettingsVirtual extends ExQuestionPaperSettings{

	private String ExamMonthName=null;
	
	private String MajoringLevelName=null;

	private String ExamUnitName=null;

	private String QuestionPaperSettingCategoryName=null;
	
	/**
	 * Pick-list key of the category code, kept beside its display name so logic can test the key
	 * and leave the translated text alone.
	 */
	private String QuestionPaperSettingCategoryPickListKeyItem=null;
	
	private String QuestionOrderTypeName=null;

	private String ScoreViewingModeName=null;
	
	/**
	 * Pick-list key for ScoreViewingMode, used the same way as the other key items.
	 */
	private String ScoreViewingModePickListKeyItem=null;
	
	private String ExamStatusName=null;
	
	private String ExamStatusPickListKeyItem=null;
	
	private String CourseCode=null;
	
	private String CourseName=null;

	/**
	 * Id of the using-object row this record was joined through; null when the setting was loaded
	 * without one.
	 */
	private Integer QuestionPaperSettingUsingObjectID=null;

	/**
	 * Per-user answer values, kept apart from the parent's exam window and duration, which apply
	 * to the whole setting.
	 */
	private Integer AnswerDuration=null;

	private Date AnswerStartTime=null;

	private Date AnswerEndTime=null;

	private Integer AnswerCommitCount=null;

	private Date AnswerCommitTime=null;
	
	/**
	 * Four separate counts with no enforced relation; for example answered 8, right 6 and count 10
	 * are stored as given and never checked against each other.
	 */
	private Integer QuestionsCountOfAnswered=null;
	
	private Integer QuestionsCountOfRightAnswered=null;
	
	private Integer QuestionsCountOfAnswering=null;
	
	private Integer QuestionsCount=null;
	
	private String ClassCode=null;

	private String ClassName=null;
	
	private String TeacherCode=null;

	private String TeacherName=null;
	
	/**
	 * Stored as a String, unlike the Integer codes of the parent, with its own name and key item.
	 */
	private String ClassesPhaseType=null;
	
	private String ClassesPhaseTypeName=null;
	
	private String ClassesPhaseTypeKeyItem=null;
	
	private Date ClassStart=null;

	private Date ClassEnd=null;
	
	/**
	 * Grading details stay null until the paper has been graded.
	 */
	private Integer GradeUserID=null;

	private Date GradeTime=null;

	/**
	 * Semester dates are independent of ClassStart and ClassEnd; nothing relates the two ranges.
	 */
	private Date SemesterBegin=null;

	private Date SemesterEnd=null;
	
	/**
	 * Number rather than Integer so fractional scores survive; callers pick intValue or
	 * doubleValue themselves.
	 */
	private Number Score=null;
	
	/**
	 * Integer while Score is a Number, so comparing them needs a conversion such as
	 * Score.doubleValue() >= PassMark.
	 */
	private Integer PassMark=null;
	
	/**
	 * Key item of the using-object type, letting a caller tell which kind of joined data (class,
	 * teacher, campaign) is filled in.
	 */
	private String UsingObjectTypeKeyItem=null;
	
	/**
	 * Campaign and plan fields are filled only for rows joined through that kind of using object;
	 * otherwise they stay null.
	 */
	private String CampaignCode=null;

	private String CampaignName=null;
	
	private String ItemName=null;
	
	private Date PlanStartDate=null;

	private Date PlanEndDate=null;

	/**
	 * 考试月份中文
	 * @return 考试月份中文
	 */
	public String getExamMonthName() {
		return ExamMonthName;
	}

	/**
	 * 考试月份中文
	 * @param 考试月份中文
	 * @return void
	 */
	public void setExamMonthName(String examMonthName) {
		this.ExamMonthName = examMonthName;
	}

	/**
	 * 专业层次中文
	 * @return 专业层次中文
	 */
	public String getMajoringLevelName() {
		return MajoringLevelName;
	}

	/**
	 * 专业层次中文
	 * @param 专业层次中文
	 * @return void
	 */
	public void setMajoringLevelName(String majoringLevelName) {
		this.MajoringLevelName = majoringLevelName;
	}

	/**
	 * 考试单位中文化
	 * @return 考试单位中文化
	 */
	public String getExamUnitName() {
		return ExamUnitName;
	}

	/**
	 * 考试单位中文化
	 * @param 考试单位中文化
	 * @return void
	 */
	public void setExamUnitName(String examUnitName) {
		this.ExamUnitName = examUnitName;
	}

	/**
	 * 试卷方案类型中文化
	 * @return 试卷方案类型中文化
	 */
	public String getQuestionPaperSettingCategoryName() {
		return QuestionPaperSettingCategoryName;
	}

	/**
	 * 试卷方案类型中文化
	 * @param 试卷方案类型中文化
	 * @return void
	 */
	public void setQuestionPaperSettingCategoryName(String questionPaperSettingCategoryName) {
		this.QuestionPaperSettingCategoryName = questionPaperSettingCategoryName;
	}

	public String getQuestionPaperSettingCategoryPickListKeyItem() {
		return QuestionPaperSettingCategoryPickListKeyItem;
	}

	public void setQuestionPaperSettingCategoryPickListKeyItem(String questionPaperSettingCategoryPickListKeyItem) {
		QuestionPaperSettingCategoryPickListKeyItem = questionPaperSettingCategoryPickListKeyItem;
	}

	/**
	 * 考试试题顺序类型中文化
	 * @return 考试试题顺序类型中文化
	 */
	public String getQuestionOrderTypeName() {
		return QuestionOrderTypeName;
	}

	/**
	 * 考试试题顺序类型中文化
	 * @param 考试试题顺序类型中文化
	 * @return void
	 */
	public void setQuestionOrderTypeName(String questionOrderTypeName) {
		this.QuestionOrderTypeName = questionOrderTypeName;
	}

	/**
	 * 分数查看模式中文化
	 * @return 分数查看模式中文化
	 */
	public String getScoreViewingModeName() {
		return ScoreViewingModeName;
	}

	/**
	 * 分数查看模式中文化
	 * @param 分数查看模式中文化
	 * @return void
	 */
	public void setScoreViewingModeName(String scoreViewingModeName) {
		this.ScoreViewingModeName = scoreViewingModeName;
	}

	public String getScoreViewingModePickListKeyItem() {
		return ScoreViewingModePickListKeyItem;
	}

	public void setScoreViewingModePickListKeyItem(String scoreViewingModePickListKeyItem) {
		ScoreViewingModePickListKeyItem = scoreViewingModePickListKeyItem;
	}

	/**
	 * 考试方案状态中文化
	 * @return 考试方案状态中文化
	 */
	public String getExamStatusName() {
		return ExamStatusName;
	}

	/**
	 * 考试方案状态中文化
	 * @param 考试方案状态中文化
	 * @return void
	 */
	public void setExamStatusName(String examStatusName) {
		this.ExamStatusName = examStatusName;
	}

	/**
	 * 考试方案状态键值项
	 * @return 考试方案状态键值项
	 */
	public String getExamStatusPickListKeyItem() {
		return ExamStatusPickListKeyItem;
	}

	/**
	 * 考试方案状态键值项
	 * @param 考试方案状态键值项
	 * @return void
	 */
	public void setExamStatusPickListKeyItem(String examStatusPickListKeyItem) {
		this.ExamStatusPickListKeyItem = examStatusPickListKeyItem;
	}

	/**
	 * 课程编码
	 * @return 课程编码
	 */
	public String getCourseCode() {
		return CourseCode;
	}

	/**
	 * 课程编码
	 * @param 课程编码
	 * @return void
	 */
	public void setCourseCode(String courseCode) {
		this.CourseCode = courseCode;
	}

	/**
	 * 课程名
	 * @return 课程名
	 */
	public String getCourseName() {
		return CourseName;
	}

	/**
	 * 课程名
	 * @param 课程名
	 * @return void
	 */
	public void setCourseName(String courseName) {
		this.CourseName = courseName;
	}

	public Integer getQuestionPaperSettingUsingObjectID() {
		return QuestionPaperSettingUsingObjectID;
	}

	public void setQuestionPaperSettingUsingObjectID(Integer questionPaperSettingUsingObjectID) {
		QuestionPaperSettingUsingObjectID = questionPaperSettingUsingObjectID;
	}

	public Integer getAnswerDuration() {
		return AnswerDuration;
	}

	public void setAnswerDuration(Integer answerDuration) {
		AnswerDuration = answerDuration;
	}

	public Date getAnswerStartTime() {
		return AnswerStartTime;
	}

	public void setAnswerStartTime(Date answerStartTime) {
		AnswerStartTime = answerStartTime;
	}

	public Date getAnswerEndTime() {
		return AnswerEndTime;
	}

	public void setAnswerEndTime(Date answerEndTime) {
		AnswerEndTime = answerEndTime;
	}

	public Integer getAnswerCommitCount() {
		return AnswerCommitCount;
	}

	public void setAnswerCommitCount(Integer answerCommitCount) {
		AnswerCommitCount = answerCommitCount;
	}

	public Date getAnswerCommitTime() {
		return AnswerCommitTime;
	}

	public void setAnswerCommitTime(Date answerCommitTime) {
		AnswerCommitTime = answerCommitTime;
	}

	public Integer getQuestionsCount() {
		return QuestionsCount;
	}

	public void setQuestionsCount(Integer questionsCount) {
		QuestionsCount = questionsCount;
	}

	public Integer getQuestionsCountOfAnswered() {
		return QuestionsCountOfAnswered;
	}

	public void setQuestionsCountOfAnswered(Integer questionsCountOfAnswered) {
		QuestionsCountOfAnswered = questionsCountOfAnswered;
	}

	public Integer getQuestionsCountOfRightAnswered() {
		return QuestionsCountOfRightAnswered;
	}

	public void setQuestionsCountOfRightAnswered(Integer questionsCountOfRightAnswered) {
		QuestionsCountOfRightAnswered = questionsCountOfRightAnswered;
	}

	public Integer getQuestionsCountOfAnswering() {
		return QuestionsCountOfAnswering;
	}

	public void setQuestionsCountOfAnswering(Integer questionsCountOfAnswering) {
		QuestionsCountOfAnswering = questionsCountOfAnswering;
	}

	/**
	 * 班级代码
	 * @return 班级代码
	 */
	public String getClassCode() {
		return ClassCode;
	}

	/**
	 * 班级代码
	 * @param 班级代码
	 * @return void
	 */
	public void setClassCode(String classCode) {
		this.ClassCode = classCode;
	}

	/**
	 * 班级名称
	 * @return 班级名称
	 */
	public String getClassName() {
		return ClassName;
	}

	/**
	 * 班级名称
	 * @param 班级名称
	 * @return void
	 */
	public void setClassName(String className) {
		this.ClassName = className;
	}

	/**
	 * 教师编码
	 * @return 教师编码
	 */
	public String getTeacherCode() {
		return TeacherCode;
	}

	/**
	 * 教师编码
	 * @param 教师编码
	 * @return void
	 */
	public void setTeacherCode(String teacherCode) {
		this.TeacherCode = teacherCode;
	}

	/**
	 * 教师姓名
	 * @return 教师姓名
	 */
	public String getTeacherName() {
		return TeacherName;
	}

	/**
	 * 教师姓名
	 * @param 教师姓名
	 * @return void
	 */
	public void setTeacherName(String teacherName) {
		this.TeacherName = teacherName;
	}

	/**
	 * 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @return 看进入的类型，如果课程，学期级则为教学周（考试周）
	 */
	public String getClassesPhaseType() {
		return ClassesPhaseType;
	}

	/**
	 * 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @param 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @return void
	 */
	public void setClassesPhaseType(String classesPhaseType) {
		this.ClassesPhaseType = classesPhaseType;
	}

	/**
	 * 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @return 看进入的类型，如果课程，学期级则为教学周（考试周）
	 */
	public String getClassesPhaseTypeName() {
		return ClassesPhaseTypeName;
	}

	/**
	 * 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @param 看进入的类型，如果课程，学期级则为教学周（考试周）
	 * @return void
	 */
	public void setClassesPhaseTypeName(String classesPhaseTypeName) {
		this.ClassesPhaseTypeName = classesPhaseTypeName;
	}

	public String getClassesPhaseTypeKeyItem() {
		return ClassesPhaseTypeKeyItem;
	}

	public void setClassesPhaseTypeKeyItem(String classesPhaseTypeKeyItem) {
		ClassesPhaseTypeKeyItem = classesPhaseTypeKeyItem;
	}

	/**
	 * 教学准备工作检测阶段的开始日期
	 * @return 教学准备工作检测阶段的开始日期
	 */
	public Date getClassStart() {
		return ClassStart;
	}

	/**
	 * 教学准备工作检测阶段的开始日期
	 * @param 教学准备工作检测阶段的开始日期
	 * @return void
	 */
	public void setClassStart(Date classStart) {
		this.ClassStart = classStart;
	}

	/**
	 * 教学准备工作检测阶段的结束日期
	 * @return 教学准备工作检测阶段的结束日期
	 */
	public Date getClassEnd() {
		return ClassEnd;
	}

	/**
	 * 教学准备工作检测阶段的结束日期
	 * @param 教学准备工作检测阶段的结束日期
	 * @return void
	 */
	public void setClassEnd(Date classEnd) {
		this.ClassEnd = classEnd;
	}

	/**
	 * 考试阅卷人
	 * @return 考试阅卷人
	 */
	public Integer getGradeUserID() {
		return GradeUserID;
	}

	/**
	 * 考试阅卷人
	 * @param 考试阅卷人
	 * @return void
	 */
	public void setGradeUserID(Integer gradeUserID) {
		this.GradeUserID = gradeUserID;
	}

	/**
	 * 考试阅卷时间
	 * @return 考试阅卷时间
	 */
	public Date getGradeTime() {
		return GradeTime;
	}

	/**
	 * 考试阅卷时间
	 * @param 考试阅卷时间
	 * @return void
	 */
	public void setGradeTime(Date gradeTime) {
		this.GradeTime = gradeTime;
	}

	/**
	 * 开学日期
	 * @return 开学日期
	 */
	public Date getSemesterBegin() {
		return SemesterBegin;
	}

	/**
	 * 开学日期
	 * @param 开学日期
	 * @return void
	 */
	public void setSemesterBegin(Date semesterBegin) {
		this.SemesterBegin = semesterBegin;
	}

	/**
	 * 放假日期
	 * @return 放假日期
	 */
	public Date getSemesterEnd() {
		return SemesterEnd;
	}

	/**
	 * 放假日期
	 * @param 放假日期
	 * @return void
	 */
	public void setSemesterEnd(Date semesterEnd) {
		this.SemesterEnd = semesterEnd;
	}

	/**
	 * 对应序号的试题分数
	 * @return 对应序号的试题分数
	 */
	public Number getScore() {
		return Score;
	}

	/**
	 * 对应序号的试题分数
	 * @param 对应序号的试题分数
	 * @return void
	 */
	public void setScore(Number score) {
		this.Score = score;
	}

	/**
	 * 通过所用分值
	 * @return 通过所用分值
	 */
	public Integer getPassMark() {
		return PassMark;
	}

	/**
	 * 通过所用分值
	 * @param 通过所用分值
	 * @return void
	 */
	public void setPassMark(Integer passMark) {
		this.PassMark = passMark;
	}

	public String getUsingObjectTypeKeyItem() {
		return UsingObjectTypeKeyItem;
	}

	public void setUsingObjectTypeKeyItem(String usingObjectTypeKeyItem) {
		UsingObjectTypeKeyItem = usingObjectTypeKeyItem;
	}

	/**
	 * 营销活动号
	 * @return 营销活动号
	 */
	public String getCampaignCode() {
		return CampaignCode;
	}

	/**
	 * 营销活动号
	 * @param 营销活动号
	 * @return void
	 */
	public void setCampaignCode(String campaignCode) {
		this.CampaignCode = campaignCode;
	}

	/**
	 * 营销活动名称
	 * @return 营销活动名称
	 */
	public String getCampaignName() {
		return CampaignName;
	}

	/**
	 * 营销活动名称
	 * @param 营销活动名称
	 * @return void
	 */
	public void setCampaignName(String campaignName) {
		this.CampaignName = campaignName;
	}

	/**
	 * 营销项目名称
	 * @return 营销项目名称
	 */
	public String getItemName() {
		return ItemName;
	}

	/**
	 * 营销项目名称
	 * @param 营销项目名称
	 * @return void
	 */
	public void setItemName(String itemName) {
		this.ItemName = itemName;
	}

	/**
	 * 计划开始时间
	 * @return 计划开始时间
	 */
	public Date getPlanStartDate() {
		return PlanStartDate;
	}

	/**
	 * 计划开始时间
	 * @param 计划开始时间
	 * @return void
	 */
	public void setPlanStartDate(Date planStartDate) {
		this.PlanStartDate = planStartDate;
	}

	/**
	 * 计划结束时间
	 * @return 计划结束时间
	 */
	public Date getPlanEndDate() {
		return PlanEndDate;
	}

	/**
	 * 计划结束时间
	 * @param 计划结束时间
	 * @return void
	 */
	public void setPlanEndDate(Date planEndDate) {
		this.PlanEndDate = planEndDate;
	}

}
