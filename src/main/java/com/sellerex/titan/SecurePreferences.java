/*
 * Stores string values in a SharedPreferences file, each value AES/CBC encrypted and Base64
 * encoded, and when encryptKeys is set each key AES/ECB encrypted too. The constructor creates
 * four ciphers and initCiphers keys all of them from one digest of secureKey. getString, put and
 * removeValue share those cipher objects, so they are synchronized. Setup and encryption errors
 * become SecurePreferencesException, while decryption errors on read are logged and a fallback
 * string is returned.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tiae.CacheRegistry;

public class SecurePreferences {
    public final SharedPreferences prefs;
    public final Cipher cbcEncryptor;
    public final Cipher cbcDecryptor;
    public final Cipher ecbEncryptor;
    public final Cipher ecbDecryptor;
    public final boolean encryptKeys;

    public SecurePreferences(Context context, String sharedPrefsFile, String secureKey, boolean encryptKeys) throws SecurePreferencesException {
        try {
            cbcEncryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cbcDecryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbEncryptor = Cipher.getInstance("AES/ECB/PKCS5Padding");
            ecbDecryptor = Cipher.getInstance("AES/ECB/PKCS5Padding");
            initCiphers(secureKey);
            prefs = context.getSharedPreferences(sharedPrefsFile, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        }
        catch (GeneralSecurityException | UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            throw new SecurePreferencesException(e);
        }
    }

    public final void initCiphers(String secureKey) throws GeneralSecurityException, UnsupportedEncodingException {
        // The IV is one cipher block long, 16 bytes for AES; arraycopy throws if the registry
        // string yields fewer bytes than that.
        byte[] iv = new byte[cbcEncryptor.getBlockSize()];
        System.arraycopy(CacheRegistry.getPage(90).getBytes(), 0, iv, 0, cbcEncryptor.getBlockSize());
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        final MessageDigest md = MessageDigest.getInstance(CacheRegistry.getPage(91));
        md.reset();
        // The digest output is used directly as the AES key, so its length fixes the key size, and
        // init throws if it is not a valid AES key length.
        final byte[] keyBytes = md.digest(secureKey.getBytes(CacheRegistry.getPage(92)));
        final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, CacheRegistry.getPage(93));
        cbcEncryptor.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        cbcDecryptor.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        ecbEncryptor.init(Cipher.ENCRYPT_MODE, secretKey);
        ecbDecryptor.init(Cipher.DECRYPT_MODE, secretKey);
    }

    /**
     * With encryptKeys the lookup name is the ECB ciphertext of the key; that name is the same on
     * every call for a given key, so it finds the entry put wrote. A decrypted value that is empty
     * is removed from the file; a missing key returns a registry string.
     */
    public synchronized String getString(String key) {
        if (encryptKeys) {
            key = encryptToBase64(key, CacheRegistry.getPage(94), ecbEncryptor);
        }
        if (prefs.contains(key)) {
            String temp = prefs.getString(key, CacheRegistry.getPage(95));
            String value = decrypt(temp, cbcDecryptor);
            if (value.isEmpty()) {
                prefs.edit().remove(key).apply();
            }
            return value;
        }
        return CacheRegistry.getPage(102);
    }

    /**
     * A null or empty value deletes the entry instead of storing it. Edits use apply, which writes
     * to disk asynchronously.
     */
    public synchronized void put(String key, String value) {
        if (encryptKeys) {
            key = encryptToBase64(key, CacheRegistry.getPage(103), ecbEncryptor);
        }
        if (value != null && !value.isEmpty()) {
            final String temp = encryptToBase64(value, CacheRegistry.getPage(104), cbcEncryptor);
            prefs.edit().putString(key, temp).apply();
        }
        else {
            if (prefs.contains(key)) {
                prefs.edit().remove(key).apply();
            }
        }
    }

    /**
     * Both the plain key and its encrypted form are removed, so an entry is cleared whichever
     * naming it was written under.
     */
    public synchronized void removeValue(String key) {
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
        if (encryptKeys) {
            key = encryptToBase64(key, CacheRegistry.getPage(105), ecbEncryptor);
        }
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }

    private byte[] encrypt(byte[] value, Cipher cipher) {
        try {
            // doFinal returns the cipher to its initialized state, so the shared cipher objects
            // can be reused by the next call.
            return cipher.doFinal(value);
        }
        catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    private String encryptToBase64(String value, String charsetName, Cipher cipher) {
        byte[] encryptedValue;
        try {
            encryptedValue = encrypt(value.getBytes(charsetName), cipher);
        }
        catch (Exception e) {
            GameApp.debuggerException(e);
            throw new SecurePreferencesException(e);
        }
        return Base64.encodeToString(encryptedValue, Base64.NO_WRAP);
    }

    /**
     * Base64 or cipher failures return the registry fallback in value; a charset decode failure
     * also leaves that fallback in place.
     */
    private String decrypt(final String securedEncodedValue, Cipher cipher) {
        String value = CacheRegistry.getPage(96);
        final String tag = CacheRegistry.getPage(97);
        final byte[] encryptedValue;
        try {
            encryptedValue = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
        }
        catch (Exception e) {
            SentryLogcatAdapter.d(tag, CacheRegistry.getPage(101));
            return value;
        }
        final byte[] decryptedValue;
        try {
            decryptedValue = cipher.doFinal(encryptedValue);
        }
        catch (Exception e) {
            // The exception is wrapped and caught at once, so only the log sees a
            // SecurePreferencesException and nothing reaches the caller.
            try {
                throw new SecurePreferencesException(e);
            }
            catch (Exception e2) {
                SentryLogcatAdapter.e(tag, CacheRegistry.getPage(100), e2);
                return value;
            }
        }
        try {
            value = new String(decryptedValue, CacheRegistry.getPage(98));
        }
        catch (Exception e) {
            SentryLogcatAdapter.e(tag, CacheRegistry.getPage(99), e);
        }
        return value;
    }

    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
