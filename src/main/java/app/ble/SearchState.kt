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
    data object Stopped : NotFound

    /** No device answered within the scan window. */
    data object TimedOut : NotFound

    /** The search finished with its list of devices. */
    data object Completed : Found

    /**
     * The scanner could not search; [errorCode] is the scanner's reason, by default an internal
     * error when the scan could not even be started.
     */
    data class ScanFailed(val errorCode: Int = ScanCallback.SCAN_FAILED_INTERNAL_ERROR) : Failed

    /** The search ended with devices found. */
    sealed interface Found : SearchState

    /** The search ended without a device: stopped early or timed out. */
    sealed interface NotFound : SearchState

    /** The search could not run. */
    sealed interface Failed : SearchState
}
