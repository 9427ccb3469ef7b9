/*
 * Turns the filter popup's result into a new tuition payment list screen carrying the filters and
 * the current user type.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import android.content.Intent

import java.io.Serializable

import fenlatro.oep.utils.SerializableMap

internal class SGTuitionFeesPaymentActivityPopupClosure(private val activity: SGTuitionFeesPaymentActivity): (Map<String, Any?>) -> Unit {
    override fun invoke(filterParams: Map<String, Any?>) {
        // An empty filter map opens nothing, so clearing every filter leaves the current screen as
        // it is.
        if (filterParams.isNotEmpty()) {
            val intent = Intent(activity, SGTuitionFeesPaymentActivity::class.java)
            // UserType is added only when set, so the new screen gets no such extra when it is
            // null.
            activity.userType?.let {
                intent.putExtra("UserType", it)
            }

            // Wrapping the map in SerializableMap lets it travel as one Serializable extra under
            // FilterParams.
            val map = SerializableMap<Any>()
            map.map = filterParams
            intent.putExtra("FilterParams", map as Serializable)
            // The current screen is not finished, so the filtered one opens above it.
            activity.startActivity(intent)
        }
    }
}
