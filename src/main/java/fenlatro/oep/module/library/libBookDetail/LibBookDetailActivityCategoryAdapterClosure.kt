/*
 * A stateless singleton function object that builds a LibBookDetailActivity.CategoryAdapter on
 * every invocation and can be passed wherever a factory is expected.
 */
package fenlatro.oep.module.library.libBookDetail

internal object LibBookDetailActivityCategoryAdapterClosure : () -> LibBookDetailActivity.CategoryAdapter {
    override fun invoke(): LibBookDetailActivity.CategoryAdapter {
        // Each call builds a fresh adapter; no instance is shared between callers.
        return LibBookDetailActivity.CategoryAdapter()
    }
}
