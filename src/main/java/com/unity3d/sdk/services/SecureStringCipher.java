/*
 * Encrypts and decrypts strings with a Tink Aead shared across the app. The first getInstance call
 * registers the AEAD key types, makes sure the keystore master key exists through
 * KeystoreKeyHelper, and loads or creates a keyset in shared preferences named after the package,
 * protected by that master key. Later calls return the same object. encrypt turns UTF-8 text into
 * Base64 ciphertext, and decrypt reverses it when given matching associated data.
 */
package com.unity3d.sdk.services;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.subtle.Base64;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import strings.StringDecoder;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * @Description：加密、解密字符串。
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class SecureStringCipher {

    private final Aead aead;
    private static SecureStringCipher instance;
    private final String packageName;

    private static final String sharedPrefsName =
            StringDecoder.decode(new byte[]{}, "");

    private static final String masterKeyName =
            StringDecoder.decode(new byte[]{}, "");

    /**
     * Any exception thrown here propagates out of getInstance and leaves instance null, so the
     * next call tries construction again.
     */
    private SecureStringCipher(Context context) throws GeneralSecurityException, IOException {
        // 在此注册加密的类型
        AeadConfig.register();
        packageName = context.getPackageName();
        // 把密钥的生成交给KeystoreKeyHelper。
        String masterKeyUri = KeystoreKeyHelper.ensureKey(
                KeystoreKeyHelper.defaultSpec);
        SecurePrefs.KeyScheme keyScheme = SecurePrefs.KeyScheme.DEFAULT;
        aead = new AndroidKeysetManager.Builder()
                .withKeyTemplate(SecurePrefs.KeyTemplates.DEFAULT.getKeyTemplate())
                // 密钥集的存储位置，以包名区分：
                .withSharedPref(context, StringDecoder.decode(new byte[]{}, "") + context.getPackageName(),
                        StringDecoder.decode(new byte[]{}, "") + context.getPackageName())
                // 主密钥，检测通过的密钥别名：
                .withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + masterKeyUri)
                .build()
                .getKeysetHandle()
                .getPrimitive(Aead.class);
    }

    /**
     * 采用单例模式--获取单例对象：
     *
     * @param context 上下文
     * @return: 单例{@link SecureStringCipher}
     */
    public static synchronized SecureStringCipher getInstance(Context context)
            throws GeneralSecurityException, IOException {
        // getInstance is synchronized, so concurrent first calls build only one cipher; the
        // context from the first successful call fixes the package name and preferences used from
        // then on.
        if (instance == null) {
            instance = new SecureStringCipher(context);
        }
        return instance;
    }

    /**
     * @param cipherText            Base64编码的密文
     * @param associatedData: 相关数据。为空时不使用关联数据。
     * @return: 源字符串。
     */
    public String decrypt(String cipherText, String associatedData)
            throws GeneralSecurityException {
        // Flag 0 decodes the default Base64 form, which reads the text that Base64.encode produces
        // in encrypt.
        byte[] decodedCipherText = Base64.decode(cipherText, 0);
        // Null and empty associated data both become null here, so text encrypted with either
        // decrypts with either. Any other mismatch, or altered ciphertext, makes decrypt throw
        // GeneralSecurityException.
        byte[] decryptedText = aead.decrypt(decodedCipherText,
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(UTF_8));
        return UTF_8.decode(ByteBuffer.wrap(decryptedText)).toString();
    }

    /**
     * @param plaintext             明文,源字符串。
     * @param associatedData: 关联数据，是和明文关联的公共数据。
     * @return Base64编码的密文。
     */
    public String encrypt(String plaintext, String associatedData)
            throws GeneralSecurityException {
        // A null plaintext throws NullPointerException at getBytes, before any encryption happens.
        byte[] plaintextBytes = plaintext.getBytes(UTF_8);
        byte[] encryptedText = aead.encrypt(plaintextBytes,
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(UTF_8));
        return Base64.encode(encryptedText);
    }
}
