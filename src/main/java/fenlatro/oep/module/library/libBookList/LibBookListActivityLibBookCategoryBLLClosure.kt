/*
 * A stateless singleton function object that supplies a LibBookCategoryBLL on every call and can
 * be passed wherever a factory is expected.
 */
package fenlatro.oep.module.library.libBookList

import fenlatro.oep.bll.LibBookCategoryBLL

internal object LibBookListActivityLibBookCategoryBLLClosure : () -> LibBookCategoryBLL{
    override fun invoke(): LibBookCategoryBLL {
        // Each call returns a new LibBookCategoryBLL, so no state carries between callers.
        return LibBookCategoryBLL()
    }

}
