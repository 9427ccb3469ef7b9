/*
 * Writes the EXIF orientation tag into an image file that has already been saved, based on the
 * photo's rotationDegrees. An IOException is rethrown as SaveToFileTransformer.FileSaveException.
 */
package io.fotoapparat.util;

import android.media.ExifInterface;

import io.fotoapparat.photo.Photo;
import io.fotoapparat.result.transformer.SaveToFileTransformer;

import java.io.File;
import java.io.IOException;

public class ExifOrientationWriter {

    
    public void writeExifOrientation(File outputFile, Photo photo) throws IOException {
        try {
            ExifInterface exif = new ExifInterface(outputFile.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, toExifOrientation(photo.rotationDegrees));
            exif.saveAttributes();
        }

        catch (IOException exception) {
            throw new SaveToFileTransformer.FileSaveException(exception);
        }
    }

    private String toExifOrientation(int degrees) {
        // Turns the rotation into its opposite direction. 90 gives offset 270 (ROTATE_270), 270
        // gives 90, 0 gives 0 (NORMAL), and -90 gives 450 % 360 = 90. Any offset other than 90,
        // 180 or 270 maps to NORMAL.
        int offset = (360 - degrees) % 360;

        switch (offset) {
            case 90: return String.valueOf(ExifInterface.ORIENTATION_ROTATE_90);
            case 180: return String.valueOf(ExifInterface.ORIENTATION_ROTATE_180);
            case 270: return String.valueOf(ExifInterface.ORIENTATION_ROTATE_270);
            default: return String.valueOf(ExifInterface.ORIENTATION_NORMAL);
        }
    }
}
