/*
 * Runs each camera frame through an ML Kit barcode scanner and copies any decoded raw value into a
 * shared Compose state string. analyze wraps the frame with its rotation and hands it to the
 * scanner. The completion listener then copies the results and closes the frame, so every frame
 * gets closed, either at once when it has no image or after scanning ends.
 */
package app.qrscanner2

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val barcodeScanner: BarcodeScanner,
    private val extractedText: MutableState<String>
) : ImageAnalysis.Analyzer {
    // Process image from camera
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame's rotation lets the scanner treat the image as upright.
            val image =
                InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.imageInfo.rotationDegrees
                )
            // Pass image to the barcode scanner for processing
            barcodeScanner.process(image)
                .addOnCompleteListener { task ->
                    onBarcodesScanned(imageProxy, this, task)
                }
        } else {
            imageProxy.close()
        }
    }

    // Handle barcodes here
    private fun onBarcodesScanned(
        imageProxy: ImageProxy,
        barcodeProcessor: BarcodeAnalyzer,
        task: Task<*>,
    ) {
        if (task.isSuccessful) {
            // Each non-empty value overwrites the one before it, so with several codes the state
            // ends on the last one in the list, and an empty list leaves it unchanged.
            val barcodes = task.result as List<Barcode>
            for (barcode in barcodes) {
                val rawValue = barcode.rawValue
                if (rawValue != null && rawValue.isNotEmpty())
                    barcodeProcessor.extractedText.value = rawValue
            }
        }

        // Closing after the asynchronous task keeps the buffer valid while the scanner reads it
        // and lets CameraX deliver the next frame.
        imageProxy.close()
    }

}
