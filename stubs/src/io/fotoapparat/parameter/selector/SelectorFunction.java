// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

/** Picks one of the values a camera offers, or null when none is acceptable. */
public interface SelectorFunction<T> {

    T select(Collection<T> items);
}
