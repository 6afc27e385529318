package app.qrscanner

/**
 * What the scanner screen sends: a code read from the camera, or the dismissal of the invalid-code
 * dialog, which clears the held value so scanning starts again.
 */
sealed interface QRScannerEvent {
    data class ValueScanned(val value: String) : QRScannerEvent

    data object ValueCleared : QRScannerEvent
}
