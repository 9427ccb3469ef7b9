/*
 * Replaces AssetManager's native identifier lookup wherever this shadow is installed, passing
 * every call on to ShadowArscAssetManager14 with only the name adjusted.
 */
package fenlatro.oep.testing;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Resources.getIdentifier on a device also takes a name written as a reference ("@string/name"):
 * the platform skips the leading "@". Robolectric's port of that lookup doesn't, and returns 0, so
 * here the name is looked up without it. The home screen's menus name their titles this way.
 */
@Implements(AssetManager.class)
public class ShadowAtResourceName extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        // Only one "@" at the very start is removed: "@string/title" becomes "string/title". Any
        // other name, and ptr, type and package, pass through unchanged.
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}
