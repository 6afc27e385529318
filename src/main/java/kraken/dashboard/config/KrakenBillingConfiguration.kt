package kraken.dashboard.config

/**
 * Describes how, where, and what a bill looks like
 */
public data class KrakenBillingConfiguration(
    val billType: BillType,
    val billedBy: BilledBy,

    /**
     * Do we need to include / send 'pre-kraken' bills.
     */
    val hasPreMigrationBills: Boolean,

    /**
     * Does this market always issue payments regardless of outstanding balance (disrespects market-unit config)
     */
    val isOverrideRefundEligibility: Boolean,
)
