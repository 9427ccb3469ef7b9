// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

import io.fotoapparat.parameter.LensPosition;

public class LensPositionSelectors {

    /** Selects the given lens position if the device has it. */
    public static SelectorFunction<LensPosition> lensPosition(final LensPosition position) {
        return new SelectorFunction<LensPosition>() {
            @Override
            public LensPosition select(Collection<LensPosition> items) {
                return items.contains(position) ? position : null;
            }
        };
    }
}
