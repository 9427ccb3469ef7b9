/*
 * Round-trips values through SharedPreferencesHelper under Robolectric. Each test looks at the
 * stored form directly in the preferences file, then checks the typed read. clearPreferencesCache
 * from AppTestBase runs between every save and its read back.
 */
package fenlatro.oep.utils;

import android.content.Context;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.ArrayList;

import fenlatro.android.commonutilities.utilities.AESEncryptor;
import fenlatro.android.commonutilities.utilities.MD5Encryptor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.appconfig.AppConfig;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.AttachmentInfo;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Stored settings: one AES-encrypted JSON value per type, read back typed after the app restarts. */
public class SharedPreferencesHelperTest extends AppTestBase {

    @Test
    public void aSavedValueIsStoredEncryptedAndReadBackTyped() throws Exception {
        AccessTokenSoapHeader header = new AccessTokenSoapHeader();
        header.setAccessToken("token-42");
        header.setUserID("7");
        assertTrue(SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class, header));

        // The preferences file is named by the MD5 of the class's toString(), "class
        // fenlatro.oep.entity.AccessTokenSoapHeader", and the value sits under the key "Content".
        String stored = MyApplication.getContext()
                .getSharedPreferences(MD5Encryptor.Encrypt(AccessTokenSoapHeader.class.toString()), Context.MODE_PRIVATE)
                .getString("Content", null);
        // The plain token must not appear in storage. The JSON field shows only after AES
        // decryption with AppConfig's seed.
        assertFalse(stored.contains("token-42"));
        assertTrue(AESEncryptor.Decrypt(AppConfig.GetAESEncryptSeed(), stored).contains("\"AccessToken\":\"token-42\""));

        // The read back follows the cache clear, not the save directly.
        clearPreferencesCache();
        AccessTokenSoapHeader read = SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class);
        assertEquals("token-42", read.getAccessToken());
        assertEquals("7", read.getUserID());
    }

    @Test
    public void aTypedListIsReadBackAndSavingNullClearsIt() throws Exception {
        // The anonymous subclass keeps ArrayList<AttachmentInfo> in its generic superclass, which
        // a plain instance would lose to erasure.
        Type type = new JSONTypeToken<ArrayList<AttachmentInfo>>() {
        }.getType();
        AttachmentInfo attachment = new AttachmentInfo();
        attachment.setFileName("a.pdf");
        ArrayList<AttachmentInfo> list = new ArrayList<>();
        list.add(attachment);
        SharedPreferencesHelper.SaveSharedPreferences(type, list);
        clearPreferencesCache();
        ArrayList<AttachmentInfo> read = SharedPreferencesHelper.GetSharedPreferences(type);
        assertEquals("a.pdf", read.get(0).getFileName());

        // Saving null for the type makes a later read give null rather than the earlier list.
        SharedPreferencesHelper.SaveSharedPreferences(type, null);
        clearPreferencesCache();
        assertNull(SharedPreferencesHelper.GetSharedPreferences(type));
    }
}
