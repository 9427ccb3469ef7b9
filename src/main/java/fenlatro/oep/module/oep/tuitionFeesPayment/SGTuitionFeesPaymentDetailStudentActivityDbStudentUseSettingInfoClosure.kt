/*
 * Wraps PreferencesUtils.getStudentUseSettingInfo as a stateless Function0, so the stored
 * UserSettingInfo of StudentDetailsVirtual can be handed to code that expects a supplier.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.utils.PreferencesUtils

/**
 * Supplies the student's saved setting info; each call reads it again from preferences rather than
 * caching it.
 */
internal object SGTuitionFeesPaymentDetailStudentActivityDbStudentUseSettingInfoClosure : Function0<UserSettingInfo<StudentDetailsVirtual>> {

    override fun invoke(): UserSettingInfo<StudentDetailsVirtual> {
        return PreferencesUtils.getStudentUseSettingInfo()
    }

}
