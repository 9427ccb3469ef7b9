/*
 * Wraps one selectable recipient choice for sending a message: a type code, slots for a class, a
 * teacher and a student entity, and a checked flag for selection in a list.
 */
package fenlatro.oep.entity.ExpChild;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;

public class ExpChildMsgSendingObject implements MultiItemEntity, Serializable {
    /**
     * Public codes kept alongside SendingObjectType; this class stores that type without checking
     * it against these values or against which entity slot is filled.
     */
    public static final int iALL=1;
    public static final int iClasses=2;
    public static final int iTeacher=3;
    public static final int iStudent=4;
    private Integer SendingObjectType=null;
    /**
     * Java serialization of this object also writes these three entities, so it fails with
     * NotSerializableException if a set one's class is not serializable.
     */
    private EduClassesVirtual Classes=null;
    private StdTeachersVirtual Teacher=null;
    private StdStudentsVirtual Students=null;
    private boolean checked=false;

    public Integer getSendingObjectType() {
        return SendingObjectType;
    }

    public void setSendingObjectType(Integer sendingObjectType) {
        SendingObjectType = sendingObjectType;
    }

    public EduClassesVirtual getClasses() {
        return Classes;
    }

    public void setClasses(EduClassesVirtual classes) {
        Classes = classes;
    }

    public StdTeachersVirtual getTeacher() {
        return Teacher;
    }

    public void setTeacher(StdTeachersVirtual teacher) {
        Teacher = teacher;
    }

    public StdStudentsVirtual getStudents() {
        return Students;
    }

    public void setStudents(StdStudentsVirtual students) {
        Students = students;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
