/*
 * Builds a fixed-height QR scanner: a camera preview plus an image-analysis stage whose frames go
 * to BarcodeAnalyzer, which writes results into qrScanResult. QRScannerView creates the scanner,
 * executor and analysis use case and collects the wired preview from CameraPreview into viewPort.
 * It then passes all of these to HandleCameraLifecycle, which binds both use cases to the back
 * camera and keeps the bound Camera so that isTorchOn changes can switch the torch.
 */
package app.qrscanner2

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.Executors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

@Composable
fun QRScannerView(
    modifier: Modifier = Modifier,
    isTorchOn: MutableState<Boolean>,
    qrScanResult: MutableState<String>,

    ) {
    Box(modifier = modifier
        .fillMaxWidth()
        .height(600.dp)) {
        // Initialize camera selector and executor
        val barcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                256 // QR code format
            )
            .build()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // remember keeps one single-thread executor across recompositions, so analysis runs off
        // the main thread and one frame at a time.
        val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val barcodeScanner = remember { BarcodeScanning.getClient(barcodeScannerOptions) }
        // Starts as a Preview with no surface provider, and CameraPreview replaces it with the
        // wired one once its view is created.
        val viewPort = remember { mutableStateOf<UseCase>(Preview.Builder().build()) }
        val imageAnalyzer = ImageAnalysis.Builder()
            .setBackpressureStrategy(0)
            .build()

        // Because the analyzer writes straight into qrScanResult, callers observe scans by reading
        // that state.
        imageAnalyzer.setAnalyzer(
            cameraExecutor,
            BarcodeAnalyzer(barcodeScanner, qrScanResult)
        )



        Box {
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                onViewPort = { newViewPort -> viewPort.value = newViewPort }
            )

        }
        HandleCameraLifecycle(imageAnalyzer, context, lifecycleOwner, cameraSelector, viewPort.value, isTorchOn)


    }
}

@Composable
private fun HandleCameraLifecycle(
    imageAnalyzer: ImageAnalysis,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    viewPort: UseCase,
    isTorchOn: MutableState<Boolean>,
) {
    // Holds the bound Camera, which is null until binding succeeds and is recreated as null when
    // lifecycleOwner changes.
    val cameraProvider = remember(lifecycleOwner) { mutableStateOf<Camera?>(null) }

    // Handle Torch toggle dynamically
    LaunchedEffect(isTorchOn.value) {

            // While no camera is bound, the safe calls skip this line, and the effect reruns only
            // when isTorchOn changes.
            cameraProvider.value?.cameraControl?.enableTorch(isTorchOn.value)

    }

    // Handle ViewPort & ImageAnalysis binding
    LaunchedEffect(imageAnalyzer) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        try {
            // Suspends, without blocking the main thread, until the provider future completes.
            val provider = cameraProviderFuture.await()
            // Clears any earlier bindings on the process-wide provider before binding this
            // analysis and preview pair.
            provider.unbindAll() // Unbind previous use cases
            cameraProvider.value =
                provider.bindToLifecycle(lifecycleOwner, cameraSelector, imageAnalyzer, viewPort)
        } catch (e: Exception) {
            // On failure the Camera state stays null, so later torch toggles do nothing.
            SentryLogcatAdapter.e("CameraCapture", "Failed to bind camera use cases", e)
        }
    }
}
