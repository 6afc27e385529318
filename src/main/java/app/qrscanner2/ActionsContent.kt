package app.qrscanner2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The camera view of the scanner screen: the torch follows [torchState], and each code the camera
 * reads is handed on through [scannedValue] (the screen forwards it and clears it).
 */
@Composable
internal fun ActionsContent(
    torchState: MutableState<Boolean>,
    scannedValue: MutableState<String?>,
) {
    val qrScanResult = remember { mutableStateOf("") }

    QRScannerView(
        isTorchOn = torchState,
        qrScanResult = qrScanResult,
    )

    // Handed on once, then emptied, so the same code read again is handed on again.
    LaunchedEffect(qrScanResult.value) {
        val value = qrScanResult.value
        if (value.isNotEmpty()) {
            scannedValue.value = value
            qrScanResult.value = ""
        }
    }
}
