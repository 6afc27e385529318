package app.callato

import app.error.DomainException
import caredata.UsageInfo

/**
 * Marks a usage fetch that is still running.
 */
internal object HeatpumpProvisioningRepository

/**
 * Marks a usage fetch that finished without error.
 */
internal object FetchUsageSucceeded

/**
 * Holds the error a usage fetch failed with.
 */
internal class DeviceConnectionState(val error: DomainException)

/**
 * The cared-for account's usage as shown: loading, failed, or loaded.
 */
internal sealed class BillingSummary {
    data object Loading : BillingSummary()

    data class Error(val error: DomainException) : BillingSummary()

    data class Loaded(val usage: UsageInfo) : BillingSummary()
}
