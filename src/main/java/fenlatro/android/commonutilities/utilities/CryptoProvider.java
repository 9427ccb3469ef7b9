/*
 * Registers a java.security Provider named "Crypto" whose one entry maps the SHA1PRNG SecureRandom
 * algorithm to an implementation class named by string, so SecureRandom lookups that reach this
 * provider can resolve that algorithm.
 */
package fenlatro.android.commonutilities.utilities;

import java.security.Provider;

/**
 * Stand-in for the platform's "Crypto" security provider, which newer Android versions no longer
 * ship: it offers the seedable SHA1PRNG SecureRandom that the deprecated AES key derivation asks
 * for. The algorithm is served by the runtime's own SHA1PRNG class; where that class is missing,
 * SecureRandom.getInstance fails with NoSuchAlgorithmException.
 */
public class CryptoProvider extends Provider {

    public CryptoProvider() {
        super("Crypto", 1.0, "SHA1PRNG SecureRandom");
        // The "SecureRandom.<algorithm>" key is the form the JCA looks up, and the named class is
        // loaded only when an instance is requested, not here.
        put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
        put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
    }
}
