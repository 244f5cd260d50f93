package unnamed;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts report texts with javax.crypto. */
public final class Encryptor {
    private static final Encryptor INSTANCE = new Encryptor();

    public static Encryptor getInstance() {
        return INSTANCE;
    }

    /**
     * Encrypts text with the cipher transformation mode (e.g. "AES/CBC/PKCS5Padding"), the key and the iv
     * (UTF-8 bytes; no iv when empty). Returns the Base64 of the cipher text, or null when it can't encrypt.
     */
    public String encrypt(String text, String mode, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(mode);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), mode.split("/")[0]);
            if (iv.isEmpty()) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            }
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w("Encryptor", e);
            return null;
        }
    }
}
