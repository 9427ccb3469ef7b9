/*
 * Extends the teacher bean with display-name strings for its coded fields, a user id, a document
 * count and a lazily computed spelling of the teacher name. The name strings are filled only by
 * whoever calls their setters: nothing here derives them from the codes. getTeacherNameSpell
 * caches its result in two fields. It converts again through CharacterParser only when the teacher
 * name differs from the one it last saw.
 */
package fenlatro.oep.entity;

import fenlatro.oep.view.CharacterParser;

/// 附加属性
public class StdTeachersVirtual extends StdTeachers{

   /// <summary>
   /// 性别
   /// </summary>
   private String GenderName = null;
   
   /// <summary>
   /// 学位
   /// </summary>
   private String DegreeName = null;
   
   /// <summary>
   /// 职称名称
   /// </summary>
   private String GradeName = null;
   
   /// <summary>
   /// 岗位名称
   /// </summary>
   private String JobsCategoryName = null;
   
   /// <summary>
   /// 岗位名称
   /// </summary>
   private String JobsName = null;
   
   /// <summary>
   /// 老师状态
   /// </summary>
   private String TeacherStatusName = null;
   
   /// <summary>
   /// 政治面貌：1-普通公民 2-共青团员 3-中共预备党员 4-中共正式党员 5-群众 6-九三学社 7-民盟 8-民建 9-农工党 10-民进 11-民革 12-致公党 13-台盟 14-无党派 15-其他
   /// </summary>
   private String PoliticalStatusName = null;
   
   /// <summary>
   /// 学院系别
   /// </summary>
   private String CollegeName = null;
   
   /// <summary>
   /// 教学点名称
   /// </summary>
   private String TeachingLocationName = null;
   
   /// <summary>
   /// 用户ID
   /// </summary>
   private Integer UserID = null;
   
   /// <summary>
   /// 上传文档个数
   /// </summary>
   private Integer DocumentCount = null;
   
   /// <summary>
   /// 上次计算拼音时的老师姓名
   /// </summary>
   private String strTeacherName_forSpell;
   
   /// <summary>
   /// 老师姓名拼音
   /// </summary>
   private String strTeacherNameSpell;
   
   public String getGenderName()
   {
	   return GenderName;
   }
   public void setGenderName(String genderName)
   {
	   GenderName = genderName;
   }
   
   public String getDegreeName()
   {
	   return DegreeName;
   }
   public void setDegreeName(String degreeName)
   {
	   DegreeName = degreeName;
   }
   
   public String getGradeName()
   {
	   return GradeName;
   }
   public void setGradeName(String gradeName)
   {
	   GradeName = gradeName;
   }
   
   public String getJobsCategoryName()
   {
	   return JobsCategoryName;
   }
   public void setJobsCategoryName(String jobsCategoryName)
   {
	   JobsCategoryName = jobsCategoryName;
   }

   
   public String getJobsName()
   {
	   return JobsName;
   }
   public void setJobsName(String jobsName)
   {
	   JobsName = jobsName;
   }
   

   
   public String getTeacherStatusName()
   {
	   return TeacherStatusName;
   }
   public void setTeacherStatusName(String teacherStatusName)
   {
	   TeacherStatusName = teacherStatusName;
   }

   
   public String getPoliticalStatusName()
   {
	   return PoliticalStatusName;
   }
   public void setPoliticalStatusName(String politicalStatusName)
   {
	   PoliticalStatusName = politicalStatusName;
   }

   
   public String getCollegeName()
   {
	   return CollegeName;
   }
   public void setCollegeName(String collegeName)
   {
	   CollegeName = collegeName;
   }
   
   public String getTeachingLocationName()
   {
	   return TeachingLocationName;
   }
   public void setTeachingLocationName(String teachingLocationName)
   {
	   TeachingLocationName = teachingLocationName;
   }

   /**
    * UserID is separate from the inherited sysID, and nothing here links the two.
    */
   public Integer getUserID()
   {
	   return UserID;
   }
   public void setUserID(Integer userID)
   {
	   UserID = userID;
   }
   
   public Integer getDocumentCount()
   {
	   return DocumentCount;
   }
   public void setDocumentCount(Integer documentCount)
	{
	   DocumentCount = documentCount;
	}
   
   /**
    * Example: the first call with name n converts n and stores both n and the result. A second
    * call with the same String object returns the stored result without calling CharacterParser.
    * After setTeacherName with a different object, the next call converts again.
    */
   public String getTeacherNameSpell()
   {
	   // 姓名变化时才重新计算拼音
	   if(this.getTeacherName() != strTeacherName_forSpell)
	   {
		   // The comparison above uses != on references, not equals. An equal name held in a
		   // different String object therefore counts as changed and is converted again: the
		   // result is the same, but the cache is bypassed.
		   strTeacherName_forSpell = this.getTeacherName();
		   // A null or empty name becomes its own spelling, so null yields null and an empty name
		   // yields an empty string, and CharacterParser is not called.
		   if(strTeacherName_forSpell == null || strTeacherName_forSpell.isEmpty())
		   {		   
			   strTeacherNameSpell = strTeacherName_forSpell;
		   }	
		   else
		   {
			   // The whole name is passed to CharacterParser.getSelling, and its result becomes
			   // the cached spelling.
			   strTeacherNameSpell = CharacterParser.getInstance().getSelling(strTeacherName_forSpell);
		   }
	   }	
	   
	   return strTeacherNameSpell;
   }
}
