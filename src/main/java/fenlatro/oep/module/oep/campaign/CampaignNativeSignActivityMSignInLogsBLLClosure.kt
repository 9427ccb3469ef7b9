/*
 * Supplies the sign-in log business object through one stateless object, usable wherever a
 * no-argument factory function is expected.
 */
package fenlatro.oep.module.oep.campaign

import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL

/**
 * Each call builds a new EduStudentLearnToSignInLogsBLL.
 */
internal object CampaignNativeSignActivityMSignInLogsBLLClosure : () -> EduStudentLearnToSignInLogsBLL {
    override fun invoke(): EduStudentLearnToSignInLogsBLL {
        return EduStudentLearnToSignInLogsBLL()
    }
}
