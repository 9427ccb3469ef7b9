package fenlatro.oep.module.scan

/**
 * Request code passed with the permission request; the result callback matches on this value.
 */
private const val MY_PERMISSIONS_REQUEST = 100
