/*
 * Runs as a click listener that rebuilds the book's holdings list: it buckets repertory records by
 * current library ID, splits each bucket by location address, and makes one detail row per
 * library/address pair for the activity's adapter, keeping first-seen order through linked maps.
 */
package fenlatro.oep.module.library.libBookDetail

import android.view.View

import fenlatro.oep.entity.LibBookRepertoryVirtual

internal class LibBookDetailActivitySetRepertorysClosure(private val libBookRepertorys: ArrayList<LibBookRepertoryVirtual>?, private val activity: LibBookDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Group repertories by current library, then by location address within each library
        val groupedByInLibrary = linkedMapOf<Int, ArrayList<LibBookRepertoryVirtual>>()
        // A null list yields an empty row list, which still clears the adapter.
        libBookRepertorys?.forEach {
            val key = it.currentInLibraryID
            // Records without a current library ID are dropped and appear in no row.
            if (key != null) {
                var group = groupedByInLibrary[key]
                if (group == null) {
                    group = arrayListOf()
                }
                group.add(it)
                groupedByInLibrary[key] = group
            }
        }
        val repertorysGroups = arrayListOf<LibBookDetailActivity.LibBookRepertoryDetail>()
        groupedByInLibrary.forEach {
            val groupedByReperotryAddress = linkedMapOf<String, ArrayList<LibBookRepertoryVirtual>>()
            it.value.forEach {
                // Null and empty addresses share one row under the empty key.
                val key = it.bookRepertoryLocationAddress ?: ""
                val group = groupedByReperotryAddress[key] ?: arrayListOf()
                group.add(it)
                val key2 = it.bookRepertoryLocationAddress ?: ""
                groupedByReperotryAddress[key2] = group
            }
            groupedByReperotryAddress.forEach { addressGroup ->
                val libBookRepertoryGroup = LibBookDetailActivity.LibBookRepertoryDetail()
                libBookRepertoryGroup.BookRepertoryLocationAddress = addressGroup.key
                libBookRepertoryGroup.currentInLibrary = addressGroup.value
                // Holds the whole library's count, not this address's: 3 copies at A and 2 at B
                // give two rows, each with total 5.
                libBookRepertoryGroup.currentInLibraryTotal = it.value.size
                repertorysGroups.add(libBookRepertoryGroup)
            }
        }
        activity.repertorysAdapter.setNewData(repertorysGroups)
    }
}
