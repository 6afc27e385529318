// Stand-in for ML Kit's barcode result (com.google.mlkit:barcode-scanning, served only outside Maven
// Central). Only the members the app calls, with the library's format numbers. See README, "stubs/".
package com.google.mlkit.vision.barcode.common

/** A code found in a frame: its format and the text it holds (null when it holds none as text). */
class Barcode(
    val format: Int,
    val rawValue: String?,
) {
    companion object {
        const val FORMAT_UNKNOWN: Int = -1
        const val FORMAT_ALL_FORMATS: Int = 0
        const val FORMAT_CODE_128: Int = 1
        const val FORMAT_CODE_39: Int = 2
        const val FORMAT_CODE_93: Int = 4
        const val FORMAT_CODABAR: Int = 8
        const val FORMAT_DATA_MATRIX: Int = 16
        const val FORMAT_EAN_13: Int = 32
        const val FORMAT_EAN_8: Int = 64
        const val FORMAT_ITF: Int = 128
        const val FORMAT_QR_CODE: Int = 256
        const val FORMAT_UPC_A: Int = 512
        const val FORMAT_UPC_E: Int = 1024
        const val FORMAT_PDF417: Int = 2048
        const val FORMAT_AZTEC: Int = 4096
    }
}
