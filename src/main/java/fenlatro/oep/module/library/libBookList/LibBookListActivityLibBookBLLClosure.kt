/*
 * A stateless singleton function object that supplies a LibBookBLL on each call and can be passed
 * as a factory.
 */
package fenlatro.oep.module.library.libBookList

import fenlatro.oep.bll.LibBookBLL

internal object LibBookListActivityLibBookBLLClosure : () -> LibBookBLL{
    override fun invoke(): LibBookBLL {
        // Each call returns a new LibBookBLL, so no state carries between callers.
        return LibBookBLL()
    }

}
