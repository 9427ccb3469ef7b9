// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.result.transformer;

import java.io.IOException;

/** Saving a photo to a file; the app's io.fotoapparat.util.ExifOrientationWriter reports failures with its exception. */
public class SaveToFileTransformer {

    /** Saving the photo failed. */
    public static class FileSaveException extends RuntimeException {

        public FileSaveException(IOException cause) {
            super(cause);
        }
    }
}
