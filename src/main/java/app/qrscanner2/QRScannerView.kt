package app.qrscanner2

import C.c0_2
import C.i_2
import C.p_2
import C.t0_2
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
import io.sentry.android.core.G0_2
import java.util.concurrent.Executors
import T.g_2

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
        val barcodeScannerOptions = d9.b_2.a_2()
            .b(
                256 // QR code format
            )
            .a()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so every recomposition shares one thread, and analyze calls run one at a time
        // on it.
        val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
        val cameraSelector = p_2.d
        val barcodeScanner = remember { d9.c_2.a(barcodeScannerOptions) }
        // Replaced once CameraPreview reports, through onViewPort, the object attached to its
        // view.
        val viewPort = remember { mutableStateOf<t0_2>(c0_2.a_2().c()) }
        // Not remembered, so each recomposition builds a new instance, and the binding effect
        // below is keyed on that instance.
        val imageAnalyzer = ImageAnalysis.Builder()
            .f(0)
            .build()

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
    cameraSelector: p_2,
    viewPort: t0_2,
    isTorchOn: MutableState<Boolean>,
) {
    // Keyed on the owner, so a new owner starts with no handle until binding sets one.
    val cameraProvider = remember(lifecycleOwner) { mutableStateOf<i_2?>(null) }

    // Handle Torch toggle dynamically
    LaunchedEffect(isTorchOn.value) {

            // The handle is null until binding succeeds, so a toggle before then has no effect.
            cameraProvider.value?.a()?.e(isTorchOn.value)

    }

    // Handle ViewPort & ImageAnalysis binding
    LaunchedEffect(imageAnalyzer) {
        val cameraProviderFuture = g_2.i.b(context)
        // Waits for the provider future to complete.
        val provider = cameraProviderFuture.get()

        try {
            provider.y() // Unbind previous use cases
            cameraProvider.value =
                provider.n(lifecycleOwner, cameraSelector, imageAnalyzer, viewPort)
        } catch (e: Exception) {
            // On failure the handle keeps its previous value.
            G0_2.f("CameraCapture", "Failed to bind camera use cases", e)
        }
    }
}
