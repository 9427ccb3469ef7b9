/*
 * Row model for a course with its code, name, count, size, document id and a separate id, shown as
 * item type 1 in a multi-item list adapter.
 */
package fenlatro.oep.entity.table;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Course implements MultiItemEntity {
    private int ItemType;
    private Long CourseID;
    private String CourseCode;
    private String CourseName;
    private Integer Count;
    private Long Size;
    private Integer DocumentID;

    /**
     * Distinct from CourseID; the full constructor takes it as its first argument.
     */
    private Long id;

    /**
     * Arguments map in order id, CourseID, code, name, count, size, document id; id and CourseID
     * are both Long, so swapping them still compiles.
     */
    public Course(Long id,Long course_id, String course_code, String course_name, Integer count,Long size, Integer documentId) {
        this.id = id;
        this.CourseID = course_id;
        this.CourseCode = course_code;
        this.CourseName = course_name;
        this.Count = count;
        this.Size = size;
        this.DocumentID = documentId;
    }
    public Course(){

    }

    public Long getCourseID() {
        return CourseID;
    }

    public void setCourseID(Long courseID) {
        CourseID = courseID;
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

    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer count) {
        Count = count;
    }

    public Long getSize() {
        return Size;
    }

    public void setSize(Long size) {
        Size = size;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
    }

    /**
     * Returns the constant 1 as the adapter's view type, so every Course gets the same view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
