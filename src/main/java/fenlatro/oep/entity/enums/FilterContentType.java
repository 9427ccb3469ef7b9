package fenlatro.oep.entity.enums;

/**
 * 数据过滤——内容类型
 */
public enum FilterContentType {
	/**
	 * The code is read through getValue; no lookup from a code back to a constant exists here.
	 */
	Undefined(0), CourseList(1) // 课程列表
	, ExamResultsList(2) //获取考试成绩列表
	, TeacherScheduleList(3)  //教师历史记录
	, TeacherExamNoticeList(4) //某教师下考试通知
	, TeacherEnrollExamList(5) //某教师下考试入场明细
	, TeacherEnrollCourseList(6) //某教师课程入场数据
	, TeacherStudentExamResultsList(7)//某教师下考试成绩
	, TeacherCourseList(8)//某教师下的教学任务
	, StudentCourseList(9)//某学生的教学任务
	, StudentExamResultsList(10)//某学生的某考试成绩
	, QuestionPaperSettingsList(11)//考试试卷设置--所有
	, TeacherQuestionPaperSettingsList(12)//考试试卷设置--老师
	, CampaignList(13)//校园十二课列表
	;

	private int value;
	private FilterContentType(int value) {
		this.value = value;
	}
	
	public int getValue(){
		return value;
	}
}
