package app.qrscanner2

import app.qrscanner.QRScannerViewState

/** Whether the device has a torch the scanner may switch on. */
internal val QRScannerViewState.torchAvailable: Boolean
    get() = isTorchAvailable
