package fenlatro.oep.module.oep.graduationManage.fragment

/**
 * Argument key; it must match the key the caller uses when writing the argument.
 */
private const val ARG_EDU_GRADUATION = "arg_edu_graduationVirtual"


private const val ARG_GRADUATION_PARAMETER = "arg_graduation_parameter"
