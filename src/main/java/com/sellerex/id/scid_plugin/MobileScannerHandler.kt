/*
 * Builds the reply to the scanner's start call from MobileScannerStartParameters. Width and height
 * are nested under size, so the caller receives textureId, size and numberOfCameras in one map.
 */
package com.sellerex.id.scid_plugin

import com.sellerex.id.scid_plugin.mobile_scanner.objects.MobileScannerStartParameters
import io.flutter.plugin.common.MethodChannel

/**
 * The scanner plugin's method handler: answers the scanner's start call once the camera runs.
 */
class MobileScannerHandler {
    companion object {
        /** Replies with the preview texture, its size and the number of cameras. */
        @JvmStatic
        fun sendStartResult(result: MethodChannel.Result, parameters: MobileScannerStartParameters) {
            // These keys are the whole reply the caller gets, so renaming one changes what it
            // reads.
            result.success(
                mapOf(
                    "textureId" to parameters.textureId,
                    "size" to mapOf("width" to parameters.width, "height" to parameters.height),
                    "numberOfCameras" to parameters.numberOfCameras
                )
            )
        }
    }
}
