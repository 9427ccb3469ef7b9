// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

import io.fotoapparat.parameter.Size;

public class SizeSelectors {

    /** Selects the size with the most pixels. */
    public static SelectorFunction<Size> biggestSize() {
        return new SelectorFunction<Size>() {
            @Override
            public Size select(Collection<Size> items) {
                Size biggest = null;
                for (Size size : items) {
                    if (biggest == null || (long) size.width * size.height > (long) biggest.width * biggest.height) {
                        biggest = size;
                    }
                }
                return biggest;
            }
        };
    }
}
