/*
 * Describes one course assist file: its ids, server and local paths, size, status, category and
 * type names, subject and download task id, plus course code and name. It builds on
 * BaseMultiSelectEntity and reports item type 2 to the list adapter. The full constructor fills
 * every field except course code and name, which come in only through their setters.
 */
package fenlatro.oep.entity.table;

import fenlatro.oep.entity.BaseMultiSelectEntity;

public class CourseAssist extends BaseMultiSelectEntity {

    /**
     * Separate Long id, distinct from the Integer AssistID.
     */
    private Long id;
    private Integer AssistID;
    private Integer CourseID;
    private String LocalPath;
    private String ServerPath;
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long FileSize;
    /**
     * Boxed Integer, so it can be null; unboxing a null status into an int throws
     * NullPointerException.
     */
    private Integer Status;
    private Integer DocumentID;
    private String ContentTypeKeyItem;//课件类型
    private String AssistCategoryName;//应用类型
    private String ContentTypeName;//答疑类型
    private String Subject;//答疑标题
    /**
     * Primitive int that stays 0 when the empty constructor is used.
     */
    private int DownloadTaskId;//下载任务ID

    private String CourseCode;//课件代码
    private String CourseName;//课件名称
    /**
     * Takes thirteen values in the order id, assist id, course id, local path, server path, size,
     * status, document id, content type key, category name, content type name, subject, task id;
     * several neighbours share a type, such as the two paths or the three name strings, so a
     * swapped pair still compiles.
     */
    public CourseAssist(Long id,Integer assistID, Integer courseID, String localPath,
                        String serverPath, long fileSize, Integer status, Integer documentID, String contentTypeKeyItem,String assistCategoryName, String contentTypeName, String subject,int taskID) {
        this.id=id;
        AssistID = assistID;
        CourseID = courseID;
        LocalPath = localPath;
        ServerPath = serverPath;
        FileSize = fileSize;
        Status = status;
        DocumentID = documentID;
        ContentTypeKeyItem = contentTypeKeyItem;
        AssistCategoryName = assistCategoryName;
        ContentTypeName = contentTypeName;
        Subject = subject;
        DownloadTaskId=taskID;
    }
    /**
     * Leaves every field at its default: null for objects, 0 for FileSize and DownloadTaskId.
     */
    public CourseAssist(){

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAssistID() {
        return AssistID;
    }

    public void setAssistID(Integer assistID) {
        AssistID = assistID;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    public String getServerPath() {
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
    }

    public String getContentTypeKeyItem() {
        return ContentTypeKeyItem;
    }

    public void setContentTypeKeyItem(String contentTypeKeyItem) {
        ContentTypeKeyItem = contentTypeKeyItem;
    }

    public String getAssistCategoryName() {
        return AssistCategoryName;
    }

    public void setAssistCategoryName(String assistCategoryName) {
        AssistCategoryName = assistCategoryName;
    }

    public String getContentTypeName() {
        return ContentTypeName;
    }

    public void setContentTypeName(String contentTypeName) {
        ContentTypeName = contentTypeName;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public int getDownloadTaskId() {
        return DownloadTaskId;
    }

    public void setDownloadTaskId(int downloadTaskId) {
        DownloadTaskId = downloadTaskId;
    }

    /**
     * Fixed view type 2 for the multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
