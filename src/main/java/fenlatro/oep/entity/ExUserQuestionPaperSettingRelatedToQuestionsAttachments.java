/*
 * Describes one stored file as name, path, size and extension, linked to a parent record by the
 * UserQuestionPaperSettingRelatedToQuestionsID field. Nothing here checks that this id points at
 * an existing record or that the file exists. All fields start null and are set and read through
 * accessors with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExUserQuestionPaperSettingRelatedToQuestionsAttachments extends EntityBase {
   private Integer sysID=null;
   private Integer UserQuestionPaperSettingRelatedToQuestionsID=null;
   private String FileName=null;
   private String FilePath=null;
   /**
    * A Number, so a size stored as Long or Integer must be read back with longValue() or
    * intValue().
    */
   private Number FileSize=null;
   /**
    * Stored apart from FileName, so nothing keeps the extension consistent with the name.
    */
   private String FileExtensionName=null;
   /**
    * Item1 and Item2 are free strings; no format is checked here.
    */
   private String Item1=null;
   private String Item2=null;
   private Integer CreatedBy=null;
   private Date CreatedTime=null;
   private Integer UpdatedBy=null;
   private Date UpdatedTime=null;

/**
 * Each setter assigns its argument unchanged, and passing null clears the field.
 */
public Integer getSysID(){return sysID;}public void setSysID(Integer sysID){this.sysID=sysID;}
public Integer getUserQuestionPaperSettingRelatedToQuestionsID(){return UserQuestionPaperSettingRelatedToQuestionsID;}public void setUserQuestionPaperSettingRelatedToQuestionsID(Integer UserQuestionPaperSettingRelatedToQuestionsID){this.UserQuestionPaperSettingRelatedToQuestionsID=UserQuestionPaperSettingRelatedToQuestionsID;}
public String getFileName(){return FileName;}public void setFileName(String FileName){this.FileName=FileName;}
public String getFilePath(){return FilePath;}public void setFilePath(String FilePath){this.FilePath=FilePath;}
public Number getFileSize(){return FileSize;}public void setFileSize(Number FileSize){this.FileSize=FileSize;}
public String getFileExtensionName(){return FileExtensionName;}public void setFileExtensionName(String FileExtensionName){this.FileExtensionName=FileExtensionName;}
public String getItem1(){return Item1;}public void setItem1(String Item1){this.Item1=Item1;}
public String getItem2(){return Item2;}public void setItem2(String Item2){this.Item2=Item2;}
public Integer getCreatedBy(){return CreatedBy;}public void setCreatedBy(Integer CreatedBy){this.CreatedBy=CreatedBy;}
public Date getCreatedTime(){return CreatedTime;}public void setCreatedTime(Date CreatedTime){this.CreatedTime=CreatedTime;}
public Integer getUpdatedBy(){return UpdatedBy;}public void setUpdatedBy(Integer UpdatedBy){this.UpdatedBy=UpdatedBy;}
public Date getUpdatedTime(){return UpdatedTime;}public void setUpdatedTime(Date UpdatedTime){this.UpdatedTime=UpdatedTime;}
}
