package kraken.dashboard.config

import app.billing.PeriodPreference

/**
 * Describes how an account (and its meters) are "typically" billed.
 */
sealed class BillingBasis {
    /**
     * The preference indicates whether this should be shown by month or by period, whichever is more relevant.
     */
    public data class Fixed(val preference: PeriodPreference) : BillingBasis()

    /**
     * This account should *always* be billed by the meter.
     */
    public data object MeterBased : BillingBasis()

    /**
     * This account should *never* be billed by the meter.
     */
    public data object AccountBased : BillingBasis()

    /** Not supported */
    public data object Unsupported : BillingBasis()
}
