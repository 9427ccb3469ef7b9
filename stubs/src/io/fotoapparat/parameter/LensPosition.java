// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.parameter;

/** Which side of the device a camera faces. */
public enum LensPosition {
    /**
     * Unlike the Fotoapparat enum, there is no EXTERNAL position here.
     */
    FRONT,
    BACK
}
