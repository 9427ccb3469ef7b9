/*
 * Holds a document's id, name, course code and image file name, filled by the four-argument
 * constructor or by setters.
 */
package fenlatro.oep.entity.table;

/**
 * Accessors come before the fields they read, which Java allows since declaration order does not
 * matter for members.
 */
public class Document{
    public Long getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(Long documentID) {
        DocumentID = documentID;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }

    private Long DocumentID;
    private String DocumentName;
    private String CourseCode;
    private String ImageFile;

   /**
    * Arguments map in order id, name, course code, image file; the three strings are
    * interchangeable to the compiler, so their order must match.
    */
   public Document(Long document_id, String document_name,String courseCode,String imageFile) {
        this.DocumentID = document_id;
        this.DocumentName = document_name;
        this.CourseCode = courseCode;
        this.ImageFile=imageFile;
    }
    public Document(){

    }
}
