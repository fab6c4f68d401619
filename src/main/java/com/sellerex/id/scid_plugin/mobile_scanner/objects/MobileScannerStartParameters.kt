package com.sellerex.id.scid_plugin.mobile_scanner.objects

/** What the scanner reports once its camera runs: the preview texture, its size and the camera count. */
class MobileScannerStartParameters(
    val width: Double,
    val height: Double,
    val textureId: Long,
    val numberOfCameras: Int
)
