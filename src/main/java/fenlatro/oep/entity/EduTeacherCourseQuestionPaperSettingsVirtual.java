/*
 * Extends the paper-setting link with two text fields for the class phase type. Neither field is
 * computed from ClassesPhaseType here, so both stay null until a caller sets them.
 */
package fenlatro.oep.entity;

/**
 * <EduTeacherCourseQuestionPaperSettingsVirtual,实体类>
 * @ClassName: EduTeacherCourseQuestionPaperSettingsVirtual 
 */
 public class EduTeacherCourseQuestionPaperSettingsVirtual extends EduTeacherCourseQuestionPaperSettings
{
	/**
	 * Because it is set separately, this name can disagree with the inherited ClassesPhaseType
	 * code.
	 */
	private String ClassesPhaseTypeName = null;  
	private String ClassesPhaseTypeKeyItem = null;  

		public String getClassesPhaseTypeName() {
			return ClassesPhaseTypeName;
		}

		public void setClassesPhaseTypeName(String ClassesPhaseTypeName) {
			this.ClassesPhaseTypeName = ClassesPhaseTypeName;
		}
		public String getClassesPhaseTypeKeyItem() {
			return ClassesPhaseTypeKeyItem;
		}

		public void setClassesPhaseTypeKeyItem(String ClassesPhaseTypeKeyItem) {
			this.ClassesPhaseTypeKeyItem = ClassesPhaseTypeKeyItem;
		}

}
