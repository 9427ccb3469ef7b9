package fenlatro.oep.module.oep.campaign

/**
 * Keys for the extras of the schedule info screen; the sender and the reader must use the same
 * strings.
 */
private const val ARG_PARAM_OFFLINE_CURRICULUM_SCHEDULE_ID = "OfflineCurriculumScheduleID"
private const val ARG_PARAM_EDU_CURRICULUM_SCHEDULE_VIRTUAL = "EduCurriculumScheduleVirtual"
private const val ARG_PARAM_ONLY_CAM_GROUP_MANAGER = "OnlyCamGroupManager"
private const val ARG_PARAM_IS_ONLY_CAM_TRAINEE = "OnlyCamTrainee"
private const val ARG_PARAM_IS_CAM_TRAINEE = "IsCamTrainee"
private const val ARG_PARAM_IS_CAM_GROUP_MANAGER = "IsCamGroupManager"
private const val ARG_PARAM_IS_OFFLINE = "IsOffline"
private const val ARG_PARAM_RULE_NAMES = "RuleNames"
