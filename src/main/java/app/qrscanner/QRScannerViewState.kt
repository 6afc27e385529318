/*
 * Immutable screen state: whether a torch exists, plus one of three scan outcomes.
 */
package app.qrscanner

public data class QRScannerViewState(
    public val isTorchAvailable: Boolean,
    public val status: ViewStatus,
) {
    public sealed interface ViewStatus {
        public data object Scanning : ViewStatus

        /**
         * Declaring ScannerOutput as out lets a ValidValue of a specific output type be used
         * wherever a ViewStatus is expected.
         */
        public data class ValidValue<out ScannerOutput : Any>(
            public val value: String,
            public val output: ScannerOutput,
        ) : ViewStatus

        public data class InvalidValue(
            public val value: String,
        ) : ViewStatus
    }
}
