package app.ble

import android.bluetooth.le.ScanCallback

/**
 * Where a Bluetooth LE broadcast search for smart devices stands.
 */
sealed interface SearchState {
    /** No search is running. */
    data object Idle : SearchState

    /** A search has been requested and is running. */
    data object Searching : SearchState

    /** The search was stopped before it completed. */
    data object Stopped : SearchState

    /** No device answered within the scan window. */
    data object TimedOut : SearchState

    /** The search finished with its list of devices. */
    data object Completed : SearchState

    /**
     * The scanner could not search; [errorCode] is the scanner's reason, by default an internal
     * error when the scan could not even be started.
     */
    data class ScanFailed(val errorCode: Int = ScanCallback.SCAN_FAILED_INTERNAL_ERROR) : SearchState
}
