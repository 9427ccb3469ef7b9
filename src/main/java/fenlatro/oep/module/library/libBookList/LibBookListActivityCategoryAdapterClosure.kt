/*
 * A stateless singleton function object that builds a LibBookListActivity.BookCategoryAdapter on
 * every invocation and can be passed wherever a factory is expected.
 */
package fenlatro.oep.module.library.libBookList

internal object LibBookListActivityCategoryAdapterClosure : () -> LibBookListActivity.BookCategoryAdapter {
    override fun invoke(): LibBookListActivity.BookCategoryAdapter {
        // Each call builds a fresh adapter; no instance is shared between callers.
        return LibBookListActivity.BookCategoryAdapter()
    }
}
