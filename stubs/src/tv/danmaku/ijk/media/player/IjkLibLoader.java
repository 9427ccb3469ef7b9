// Stand-in for ijkplayer-java (not served by the registry): only the members this app calls, written from its callers and from fenlatro.oep.view.media.IjkVideoView.
package tv.danmaku.ijk.media.player;

/** Loads a native library by name; IjkMediaPlayer.loadLibrariesOnce(null) means the default loader. */
public interface IjkLibLoader {

    void loadLibrary(String libName);
}
