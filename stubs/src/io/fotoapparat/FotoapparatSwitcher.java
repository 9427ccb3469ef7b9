// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat;

/** Holds one of several cameras as the current one and moves the started state when switching. */
public class FotoapparatSwitcher {

    private Fotoapparat mCurrent;
    private boolean mStarted;

    private FotoapparatSwitcher(Fotoapparat current) {
        mCurrent = current;
    }

    public static FotoapparatSwitcher withDefault(Fotoapparat fotoapparat) {
        return new FotoapparatSwitcher(fotoapparat);
    }

    public Fotoapparat getCurrentFotoapparat() {
        return mCurrent;
    }

    public void start() {
        mCurrent.start();
        mStarted = true;
    }

    public void stop() {
        mCurrent.stop();
        mStarted = false;
    }

    /** Makes the given camera current; if the switcher is started, the old one stops and the new one starts. */
    public void switchTo(Fotoapparat fotoapparat) {
        if (mStarted) {
            mCurrent.stop();
            fotoapparat.start();
        }
        mCurrent = fotoapparat;
    }
}
