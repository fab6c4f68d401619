/*
 * Encrypts string values with AES-GCM and saves them as Base64 in a private preferences file, then
 * decrypts them on read. The AES key lives in the Android key store under the storage name. It is
 * fetched, or created, once while the object is built, so every get and put use the same key. Each
 * stored value is the IV followed by the ciphertext and tag, and get splits it at IV_SIZE.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Strings kept in private preferences named [name], each encrypted with AES-GCM under a key of the
 * Android key store held by the same name. Making it throws when the key store can't give the key.
 */
class EncryptedStorage(context: Context, private val name: String) {
    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * Bytes of IV at the front of every stored value; get and put both rely on this split.
         */
        const val IV_SIZE = 12
    }

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Runs after the constructor has set name, which loadKey uses as the key-store alias.
     */
    private val key: SecretKey = loadKey()

    private fun loadKey(): SecretKey {
        // Loading with null opens the Android key store. An existing key of this name is reused so
        // that values stored earlier stay decryptable.
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(name, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        // The spec limits the key to GCM without padding, matching TRANSFORMATION, for both
        // directions.
        generator.init(
            KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    /** Throws when the stored text can't be decrypted. */
    fun get(key: String): String? {
        val stored = preferences.getString(key, null) ?: return null
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_SIZE bytes are the IV that put saved; 128 is the tag length in bits.
        cipher.init(Cipher.DECRYPT_MODE, this.key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        // A changed value, or one made under another key, fails the tag check and throws.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    /** Null removes the key. */
    fun put(key: String, value: String?) {
        if (value == null) {
            preferences.edit().remove(key).commit()
            return
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is given, so the cipher draws a fresh one for every value.
        cipher.init(Cipher.ENCRYPT_MODE, this.key)
        // Prepends the IV so get can split it off. For example, 5 UTF-8 bytes become 12 + 5 + 16 =
        // 33 bytes.
        val encrypted = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // commit writes synchronously, so the value is on disk when put returns.
        preferences.edit().putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)).commit()
    }
}
