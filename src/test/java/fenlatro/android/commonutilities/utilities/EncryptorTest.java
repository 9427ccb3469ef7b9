/*
 * Checks that Base64Encryptor agrees with the JDK's Base64 on UTF-8 text and decodes it back. It
 * also checks that AESEncryptor's output hides the plain text and round-trips with the same seed.
 */
package fenlatro.android.commonutilities.utilities;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Base64 (every value sent to and read from the server) and the seeded AES of the stored settings. */
public class EncryptorTest extends AppTestBase {

    @Test
    public void base64RoundTripsUtf8Text() {
        String text = "学生 a+b/c=1";
        String encoded = Base64Encryptor.Encrypt(text);
        // trim lets the encoder add spaces or line breaks around its output.
        assertEquals(java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), encoded.trim());
        assertEquals(text, Base64Encryptor.Decode(encoded));
    }

    @Test
    public void aesRoundTripsOnlyWithItsSeed() throws Exception {
        String text = "{\"AccessToken\":\"令牌-123\"}";
        String hex = AESEncryptor.Encrypt("seed-one", text);
        assertFalse(hex.contains("123"));
        assertEquals(text, AESEncryptor.Decrypt("seed-one", hex));
        // The one-argument overloads are checked only against each other.
        assertNotEquals(hex, AESEncryptor.Encrypt(text));
        assertEquals(text, AESEncryptor.Decrypt(AESEncryptor.Encrypt(text)));
    }
}
