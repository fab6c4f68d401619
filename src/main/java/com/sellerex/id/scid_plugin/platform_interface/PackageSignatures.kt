/*
 * Reads an installed package's signing certificates and renders their SHA-256 digests as
 * colon-separated upper-case hex, the form the whitelist compares against.
 */
package com.sellerex.id.scid_plugin.platform_interface

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/**
 * The signing certificates of an installed package; throws when it is not installed.
 */
@Suppress("DEPRECATION")
internal fun PackageManager.getPackageSignatures(packageName: String): Array<Signature>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.let {
            // With several signers, all current signers are returned; with one, its whole rotation
            // history.
            if (it.hasMultipleSigners()) it.apkContentsSigners else it.signingCertificateHistory
        }
    } else {
        getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

/**
 * Hashes the certificate's encoded bytes, giving 32 bytes and so 32 hex pairs.
 */
internal fun Signature.getSHA256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(toByteArray())

/** Upper-case hex pairs joined by colons, e.g. "0A:FF". */
internal fun ByteArray.toHexStringWithColons(): String = joinToString(":") { "%02X".format(it) }
