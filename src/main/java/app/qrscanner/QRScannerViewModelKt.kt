/*
 * Turns a stream of scanner events into a QRScannerViewState during composition. Events update a
 * remembered holder with the last scanned string, or null after a clear. That string is looked up
 * in configuration.inOuts to choose Scanning, ValidValue or InvalidValue. Torch availability is
 * computed once per controller, and screen tracking runs in a lifecycle-bound effect. viewState
 * calls these helpers on every recomposition and combines their results.
 */
package app.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.mvi.PlatformLifecycle
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.flow.Flow
import torch.TorchController

@Composable
private fun produceInputValue(events: Flow<QRScannerEvent>): State<String?> {
    val value: MutableState<String?> = remember { mutableStateOf<String?>(null) }
    // The effect restarts only when events changes, because value is remembered and stays the same
    // object; collection lasts until this call leaves composition.
    LaunchedEffect(events, value) {
        events.collect { event: QRScannerEvent ->
            when (val conforming: QRScannerEvent = event) {
                is QRScannerEvent.ValueScanned -> {
                    // A later scan overwrites an earlier one, and the state write triggers the
                    // recomposition that recomputes status.
                    value.value = conforming.value
                }

                is QRScannerEvent.ValueCleared -> {
                    value.value = null
                }
            }
        }
    }
    return value
}

@Composable
private fun produceStatusViewState(
    configuration: QRScannerConfiguration<*>,
    inputValue: State<String?>,
): QRScannerViewState.ViewStatus {
    // Reading value here subscribes the calling composition, so a scan or clear recomputes the
    // status.
    val qRCode: String? = inputValue.value
    return if (qRCode == null) QRScannerViewState.ViewStatus.Scanning else produceValueViewState(
        configuration = configuration,
        value = qRCode,
    )
}

@Composable
private fun produceValueViewState(
    configuration: QRScannerConfiguration<*>,
    value: String,
): QRScannerViewState.ViewStatus {
    // If inOuts maps "A" to something, scanning "A" gives ValidValue("A", output); an unmapped "B"
    // gives InvalidValue("B"), because a null lookup counts as invalid.
    val output: Any? = configuration.inOuts[value]
    return if (output == null) QRScannerViewState.ViewStatus.InvalidValue(value = value) else QRScannerViewState.ViewStatus.ValidValue(
        value = value,
        output = output,
    )
}

@Composable
private fun trackAnalytics(
    configuration: QRScannerConfiguration<*>,
    analyticsProvider: AnalyticsProvider,
) {
    val lifecycle: PlatformLifecycle = currentPlatformLifecycle()
    // Keyed on lifecycle, so a new lifecycle restarts tracking; how often trackScreen runs is
    // decided by repeat.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(configuration.analyticsScreen)
        }
    }
}

@Composable
internal fun viewState(
    events: Flow<QRScannerEvent>,
    configuration: QRScannerConfiguration<*>,
    analyticsProvider: AnalyticsProvider,
    torchProvider: TorchController,
): QRScannerViewState {
    val inputValue: State<String?> = produceInputValue(events)
    // hasTorch is queried once per torchProvider instance rather than on every recomposition.
    val torchAvailable: Boolean = remember(torchProvider) {
        torchProvider.hasTorch()
    }
    val status: QRScannerViewState.ViewStatus = produceStatusViewState(
        configuration = configuration,
        inputValue = inputValue,
    )
    trackAnalytics(
        configuration = configuration,
        analyticsProvider = analyticsProvider,
    )
    return QRScannerViewState(
        isTorchAvailable = torchAvailable,
        status = status,
    )
}
