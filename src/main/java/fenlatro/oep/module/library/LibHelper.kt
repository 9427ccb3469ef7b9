/*
 * Builds a category tree from a flat list of LibBookCategoryVirtual and sets two-colored head/body
 * text on a TextView. initCategoryList sorts a copy of the input by SortCode and pulls out the
 * roots. add2Parent then makes repeated passes over the remaining entries, and add2ChildParent
 * searches the growing tree depth-first to move each entry under its parent. setUIHeadWithBody
 * appends head and body as separate pieces, each with its own color.
 */
package fenlatro.oep.module.library

import android.graphics.Color
import android.widget.TextView
import fenlatro.oep.entity.LibBookCategoryVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.spannableString.SpannableStringUtil

object LibHelper {

    /**
     *  获取树型列表
     */
    fun initCategoryList(list: ArrayList<LibBookCategoryVirtual>?): ArrayList<LibBookCategoryVirtual> {
        // Working copy, so removing entries below never touches the caller's list; a null input
        // yields an empty tree.
        val listTmp = arrayListOf<LibBookCategoryVirtual>()

        list?.let {
            CommonHelper.sortListByNum(it, "SortCode", false)
            listTmp.addAll(it)
        }

        val parents = arrayListOf<LibBookCategoryVirtual>()
        val iterator = listTmp.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            // A null parentID counts as 0, so both null and non-positive IDs make an entry a root.
            if ((entity.parentID ?: 0) <= 0) {
                parents.add(entity)
                iterator.remove()
            }
        }
        add2Parent(parents, listTmp)

        return parents
    }

    /**
     *  将子节点，添加到父节点上去
     */
    private fun add2Parent(parents: ArrayList<LibBookCategoryVirtual>, listTmp: ArrayList<LibBookCategoryVirtual>): ArrayList<LibBookCategoryVirtual> {
        // The size before the pass shows whether anything was attached. Passes repeat only while
        // they make progress, so entries whose parent never appears stay in listTmp and are left
        // out of the result.
        val size = listTmp.size
        val iterator = listTmp.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            add2ChildParent(iterator, entity, parents)
        }
        // Example: if child C comes before its parent B in listTmp, pass one attaches only B and
        // pass two attaches C.
        if (!listTmp.isEmpty() && size != listTmp.size) {
            add2Parent(parents, listTmp)
        }
        return parents
    }

    /**
     *  在节点树中递归查找父节点，找到后挂到其子节点下，并从待处理列表移除
     */
    private fun add2ChildParent(iterator: MutableIterator<LibBookCategoryVirtual>, entity: LibBookCategoryVirtual, childParentList: ArrayList<LibBookCategoryVirtual>?) {
        val parentID = entity.parentID
        childParentList?.let {
            val iterator1 = it.iterator()
            while (iterator1.hasNext()) {
                val eParent = iterator1.next()
                val integer = eParent.sysID

                // An entry with a null parentID matches nothing here.
                if (parentID != null) {
                    if (parentID == integer) {
                        if (eParent.children.isNullOrEmpty()) {
                            eParent.children = arrayListOf()
                        }
                        val children = eParent.children
                        entity.parent = eParent
                        children?.add(entity)
                        // Removes the entry from listTmp through the caller's iterator, so
                        // add2Parent sees it as handled.
                        iterator.remove()
                    } else if (!eParent.children.isNullOrEmpty()) {
                        add2ChildParent(iterator, entity, eParent.children)
                    }
                }
            }
        }
    }


    /**
     * An Int color is read as a color resource id; a String color is parsed as a color string such
     * as "#7D7D7D".
     */
    fun setUIHeadWithBody(
        view: TextView,
        head: String?,
        body: String?,
        headTextColor: Any = "#7D7D7D",
        bodyTextColor: Any = "#3D4043"
    ) {
        val res = view.context.resources
        SpannableStringUtil.getBuilder(head ?: "").apply {
            when (headTextColor) {
                is Int -> {
                    setForegroundColor(res.getColor(headTextColor))
                }
                is Int? -> {
                    setForegroundColor(headTextColor)
                }
                is String -> {
                    setForegroundColor(Color.parseColor(headTextColor))
                }
            }
            // A null head or body becomes empty text, so the other part still shows.
            append(body ?: "")
            when (bodyTextColor) {
                is Int -> {
                    setForegroundColor(res.getColor(bodyTextColor))
                }
                is Int? -> {
                    setForegroundColor(bodyTextColor)
                }
                is String -> {
                    setForegroundColor(Color.parseColor(bodyTextColor))
                }
            }
        }.also {
            view.text = it.create()
        }

    }

}
