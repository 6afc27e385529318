// Stand-in for ML Kit's input image (com.google.mlkit:vision-common, served only outside Maven
// Central): a camera frame and how far it is turned. Only the members the app calls. See README,
// "stubs/".
package com.google.mlkit.vision.common

import android.media.Image

/** A frame to look for codes in. */
class InputImage private constructor(
    val mediaImage: Image,
    val rotationDegrees: Int,
) {
    val width: Int get() = mediaImage.width
    val height: Int get() = mediaImage.height

    companion object {
        /** [rotationDegrees] must be 0, 90, 180 or 270, as the library asks. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(rotationDegrees % 90 == 0 && rotationDegrees in 0..270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported."
            }
            return InputImage(image, rotationDegrees)
        }
    }
}
