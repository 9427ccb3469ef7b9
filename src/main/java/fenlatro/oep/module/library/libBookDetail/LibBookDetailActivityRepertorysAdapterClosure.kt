/*
 * A stateless singleton function object that builds a LibBookDetailActivity.RepertorysAdapter on
 * every invocation and can be passed wherever a factory is expected.
 */
package fenlatro.oep.module.library.libBookDetail

internal object LibBookDetailActivityRepertorysAdapterClosure : () -> LibBookDetailActivity.RepertorysAdapter {
    override fun invoke(): LibBookDetailActivity.RepertorysAdapter {
        // Each call builds a fresh adapter; no instance is shared between callers.
        return LibBookDetailActivity.RepertorysAdapter()
    }
}
