/*
 * A stateless singleton function object that builds a LibBookListActivity.BookAdapter on every
 * invocation and can be passed as a factory.
 */
package fenlatro.oep.module.library.libBookList

internal object LibBookListActivityBookAdapterClosure : () -> LibBookListActivity.BookAdapter {
    override fun invoke(): LibBookListActivity.BookAdapter {
        // Each call builds a fresh adapter; no instance is shared between callers.
        return LibBookListActivity.BookAdapter()
    }
}
