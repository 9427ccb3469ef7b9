package fenlatro.oep.entity.extra

/**
 * One search filter of the teacher's result search: the label shown, its
 * [fenlatro.oep.entity.enums.TeacherSearchInfoType] value and whether it is selected.
 */
class TeacherSearchInfoFilterEntity {

    /* 显示名称 */
    var name: String? = null

    /* 搜索类别的值 */
    var value: String? = null

    /* 是否选中 */
    var isCheck: Boolean = false
}
