/*
 * Subclasses the exam batch bean without adding fields, only a no-argument constructor.
 */
package fenlatro.oep.entity;

/// <summary>
/// 考试批次(EduExamManageVirtual)实体类
/// </summary>
public class EduExamManageVirtual extends EduExamManage {

    public EduExamManageVirtual() { }

}
