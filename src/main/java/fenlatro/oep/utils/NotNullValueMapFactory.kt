package fenlatro.oep.utils

/**
 * Lets Kotlin write `NotNullValueMap()` without type arguments for the usual query map of
 * String keys; with explicit type arguments the class constructor is used.
 */
fun NotNullValueMap(): NotNullValueMap<String, Any?> = NotNullValueMap<String, Any?>()
