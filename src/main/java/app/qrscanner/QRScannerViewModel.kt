/*
 * Provides a Compose view model for a QR scanner; its view state comes from a four-argument
 * viewState function fed with events, configuration, analytics and torch control. The nested
 * factory keeps the analytics and torch dependencies, so callers supply only a configuration for
 * each view model.
 */
package app.qrscanner

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import streams.EventStream
import torch.TorchController

class QRScannerViewModel<ScannerOutput>(
    private val configuration: QRScannerConfiguration<ScannerOutput>,
    private val analyticsProvider: AnalyticsProvider,
    private val torchProvider: TorchController,
) : ComposeViewModel<QRScannerEvent, QRScannerViewState>() {
    @Composable
    override fun viewState(events: EventStream<QRScannerEvent>): QRScannerViewState {
        return viewState(events, configuration, analyticsProvider, torchProvider)
    }

    interface Factory : ComposeViewModelFactory<QRScannerEvent, QRScannerViewState> {
        /**
         * Accepts a star-projected configuration, so callers need not know the output type, and
         * the returned view model exposes only events and view state.
         */
        fun createViewModel(configuration: QRScannerConfiguration<*>): ComposeViewModel<QRScannerEvent, QRScannerViewState>
    }

    class FactoryImpl(
        private val analyticsProvider: AnalyticsProvider,
        private val torchProvider: TorchController,
    ) : Factory {
        override fun createViewModel(
            configuration: QRScannerConfiguration<*>
        ): ComposeViewModel<QRScannerEvent, QRScannerViewState> {
            return QRScannerViewModel(configuration, analyticsProvider, torchProvider)
        }
    }
}
