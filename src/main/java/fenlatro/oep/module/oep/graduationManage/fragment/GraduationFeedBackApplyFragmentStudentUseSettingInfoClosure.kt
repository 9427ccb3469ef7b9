/*
 * Supplies the student's UserSettingInfo, typed with StudentDetailsVirtual, through an invoke
 * backed by PreferencesUtils.getStudentUseSettingInfo.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.utils.PreferencesUtils

/**
 * Each call reads the stored student settings again, so callers always see the latest saved
 * values.
 */
internal object GraduationFeedBackApplyFragmentStudentUseSettingInfoClosure : () -> UserSettingInfo<StudentDetailsVirtual> {
    override fun invoke(): UserSettingInfo<StudentDetailsVirtual> = PreferencesUtils.getStudentUseSettingInfo()

}
