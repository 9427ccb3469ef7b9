/*
 * Wraps EduStudentLearnToSignInLogsBLL construction in a function object whose return type Kotlin
 * infers from the constructor call.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo

import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL

/**
 * Each invoke call builds a new EduStudentLearnToSignInLogsBLL; no instance is cached or shared.
 */
internal object CampaignVideoInfoFragmentMSignInLogsBLLClosure : () -> EduStudentLearnToSignInLogsBLL {
    override operator fun invoke() = EduStudentLearnToSignInLogsBLL()
}
