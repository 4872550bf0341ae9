/*
 * Converts text to and from hex-encoded ciphertext using a pair of ciphers built from one key. The
 * string constructor turns key text into an 8-byte key, then initializes one Cipher to encrypt and
 * another to decrypt. encrypt runs the text's bytes through the encrypt cipher and hex-encodes the
 * result, while decrypt hex-decodes, runs the decrypt cipher and rebuilds a String. The hex
 * helpers are static and need no instance.
 */
package crypto;

import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class CipherHelper {
    private Cipher decryptCipher;
    private Cipher encryptCipher;
    private static String defaultKey = StringDecoder.decode(new byte[]{}, "");

    public CipherHelper() throws Exception {
        this(defaultKey);
    }

    public static byte[] hexToBytes(String str) throws Exception {
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        byte[] bArr = new byte[length / 2];
        // Every two hex characters form one byte
        for (int i = 0; i < length; i += 2) {
            // Each pair of characters is parsed in base 16, so "7f" gives 127 and "ff" gives 255,
            // which the byte cast stores as -1.
            bArr[i / 2] = (byte) Integer.parseInt(new String(bytes, i, 2), 16);
        }
        return bArr;
    }

    private Key makeKey(byte[] bArr) throws Exception {
        // Key material is truncated or zero-padded to 8 bytes
        byte[] bArr2 = new byte[8];
        int i = 0;
        while (i < bArr.length && i < bArr2.length) {
            bArr2[i] = bArr[i];
            i++;
        }
        return new SecretKeySpec(bArr2, StringDecoder.decode(new byte[]{}, ""));
    }

    public static String bytesToHex(byte[] bArr) throws Exception {
        int length = bArr.length;
        StringBuffer stringBuffer = new StringBuffer(length * 2);
        for (int i = 0; i < length; i++) {
            int i2 = bArr[i];
            // Java bytes are signed, so adding 256 maps -1 back to 255 before it is formatted.
            while (i2 < 0) {
                i2 += 256;
            }
            // Values below 16 format as a single hex digit, so an extra string is appended before
            // them.
            if (i2 < 16) {
                stringBuffer.append(StringDecoder.decode(new byte[]{}, ""));
            }
            stringBuffer.append(Integer.toString(i2, 16));
        }
        return stringBuffer.toString();
    }

    public String decrypt(String str) throws Exception {
        try {
            return new String(decryptBytes(hexToBytes(str)));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(StringDecoder.decode(new byte[]{}, ""), String.valueOf(e.getMessage()));
            // Any failure is logged and becomes an empty string rather than an exception, so
            // callers see "" for both errors and empty plaintext.
            return "";
        }
    }

    public String encrypt(String str) throws Exception {
        return bytesToHex(encryptBytes(str.getBytes()));
    }

    public byte[] encryptBytes(byte[] bArr) throws Exception {
        return this.encryptCipher.doFinal(bArr);
    }

    public byte[] decryptBytes(byte[] bArr) throws Exception {
        byte[] doFinal;
        // Locking on the decrypt cipher stops two threads from running doFinal on it at once.
        synchronized (this.decryptCipher) {
            doFinal = this.decryptCipher.doFinal(bArr);
        }
        return doFinal;
    }

    public CipherHelper(String str) throws Exception {
        this.encryptCipher = null;
        this.decryptCipher = null;
        Key makeKey = makeKey(str.getBytes());
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""));
        this.encryptCipher = cipher;
        // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 below is Cipher.DECRYPT_MODE, both using the
        // same key.
        cipher.init(1, makeKey);
        Cipher cipher2 = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""));
        this.decryptCipher = cipher2;
        cipher2.init(2, makeKey);
    }
}
