// Stand-in for Fotoapparat facedetector (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.facedetector;

/** A detected face, as fractions (0..1) of the preview's width and height. */
public class Rectangle {

    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
