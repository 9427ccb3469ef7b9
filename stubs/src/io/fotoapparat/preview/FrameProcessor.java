// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.preview;

/**
 * Receives the camera's preview frames. This stand-in drives no camera and produces no frames,
 * so a processor is only handed to the builder.
 */
public interface FrameProcessor {
}
