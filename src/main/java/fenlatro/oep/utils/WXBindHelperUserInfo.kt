/*
 * Exposes the stored user info as a no-argument function that returns it or null.
 */
package fenlatro.oep.utils

import fenlatro.oep.entity.StdUsersVirtual

internal object WXBindHelperUserInfo : () -> StdUsersVirtual? {
    override fun invoke() : StdUsersVirtual? {
        return PreferencesUtils.getUserInfo()
    }
}
