/*
 * Exposes PreferencesUtils.getStudentUseSettingInfo as an () ->
 * UserSettingInfo<StudentDetailsVirtual> function object, so code holding a supplier fetches the
 * student settings on demand.
 */
package fenlatro.oep.module.oep.graduationManage

import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.utils.PreferencesUtils

/**
 * Each call reads the stored student settings afresh, so callers see the latest saved values.
 */
internal object GraduationManageActivityStudentUseSettingInfoClosure : () -> UserSettingInfo<StudentDetailsVirtual> {
    override fun invoke(): UserSettingInfo<StudentDetailsVirtual> = PreferencesUtils.getStudentUseSettingInfo()

}
