/*
 * Builds and checks keystore key specs for encrypt-and-decrypt keys and creates a key only when
 * its alias is absent. buildSpec fixes the purposes, block mode, padding and a 256-bit size.
 * ensureKey validates a spec, looks up its alias, generates the key if needed and returns the
 * alias. SecureStringCipher calls ensureKey with defaultSpec and builds its master key reference
 * from the returned alias.
 */
package com.unity3d.sdk.services;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import strings.StringDecoder;

/**
 * KeyGenParameterSpec needs API 23, so callers must check the SDK level before touching this
 * class.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeystoreKeyHelper {

    //KeyStore与KeyGenerator所用的提供者。
    private static String keyStoreProvider = StringDecoder.decode(new byte[]{}, "");

    static final String keyAliasPrefix = StringDecoder.decode(new byte[]{}, "");
    //createDefaultSpec所用的密钥别名
    static String defaultKeyAlias = StringDecoder.decode(new byte[]{}, "");

    //------------------系统密钥生成规格:
    //默认256位密钥
    private static final int KEY_SIZE_BITS = 256;

    /**
     * 默认密钥规范{@link KeyGenParameterSpec}。
     */
    @NonNull
    public static final KeyGenParameterSpec defaultSpec = buildSpec(
            StringDecoder.decode(new byte[]{}, ""));

    /**
     * Checks whether a key is in a keyStore.
     *
     * @param keyAlias      key alias in the keyStore
     */
    //returns if the key is in the keystore
    private static boolean containsKeyAlias(@NonNull String keyAlias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        // A KeyStore must be loaded before it is queried; load(null) loads it with no stream and
        // no password, and without it containsAlias throws KeyStoreException.
        keyStore.load(null);
        return keyStore.containsAlias(keyAlias);
    }

    //以默认别名创建密钥规范。
    @NonNull
    private static KeyGenParameterSpec createDefaultSpec() {
        return buildSpec(defaultKeyAlias);
    }

    /**
     * 校验密钥规范，密钥不存在时生成密钥。
     *
     * @param keygenParameterSpec 密钥规范
     * @return 密钥别名
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keygenParameterSpec)
            throws GeneralSecurityException, IOException {
        // Validation runs before the lookup, so a spec with the wrong size or purposes is rejected
        // even when a key under its alias already exists.
        validateSpec(keygenParameterSpec);
        // A key is generated only for a missing alias, so repeated calls with one spec keep the
        // existing key rather than replacing it.
        if (!containsKeyAlias(keygenParameterSpec.getKeystoreAlias())) {
            createKey(keygenParameterSpec);
        }
        return keygenParameterSpec.getKeystoreAlias();
    }

    private static void createKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {
        // 用密钥规范初始化密钥生成器并生成密钥
        KeyGenerator keyGenerator;

        // The generator comes from the same keyStoreProvider that containsKeyAlias loads, and it
        // is initialised from the whole spec, so the alias, purposes, block mode, padding and size
        // all come from that spec.
        keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""),
                keyStoreProvider);
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();

    }

    private static void validateSpec(
            KeyGenParameterSpec keyGenParameterSpec) {
        // Only the 256-bit size that buildSpec sets passes. A 128-bit spec, for example, throws
        // IllegalArgumentException with 128 placed inside the message.
        if (keyGenParameterSpec.getKeySize() != KEY_SIZE_BITS) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "")
                    + keyGenParameterSpec.getKeySize() + StringDecoder.decode(new byte[]{}, ""));
        }
        if (keyGenParameterSpec.getBlockModes().equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "")
                    + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // The purposes must equal the exact union of encrypt (1) and decrypt (2), which is 3. An
        // encrypt-only spec gives 1, and a spec that adds another purpose gives a larger value, so
        // both throw.
        if (keyGenParameterSpec.getPurposes() !=
                (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "")
                    + keyGenParameterSpec.getPurposes());
        }
        if (keyGenParameterSpec.getEncryptionPaddings()
                .equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "")
                    + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
    }

    @NonNull
    private static KeyGenParameterSpec buildSpec(@NonNull String keyAlias){
        // The alias is the only input, and everything else is fixed here, so every spec built this
        // way passes the size and purpose checks in validateSpec.
        return new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(KEY_SIZE_BITS)
                .build();
    }
}
