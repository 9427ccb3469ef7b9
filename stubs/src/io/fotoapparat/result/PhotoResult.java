// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.result;

import java.io.File;

/**
 * The outcome of Fotoapparat.takePicture(). This stand-in drives no camera, so no photo is ever
 * taken: saving completes without writing the file.
 */
public class PhotoResult {

    public PendingResult<Void> saveToFile(File file) {
        return new PendingResult<>(null);
    }
}
