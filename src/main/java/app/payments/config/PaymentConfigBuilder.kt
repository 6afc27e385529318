package app.payments.config

import kraken.dashboard.config.BilledBy
import kraken.dashboard.config.BillType
import dashboard.config.BillingConfiguration

/**
 * Builder for [BillingConfiguration] to help implementers configure settings relating to billing.
 *
 * This builder provides a convenient way to define the [BillType] of an account. It is also used to define
 * various features that a billing account might support.
 */
class PaymentConfigBuilder {
    /**
     * Defaults: BillType.Bill and BilledBy.Ledger, with both flags false.
     */
    private var billingCategory: BillType = BillType.Bill
    private var accountingKind: BilledBy = BilledBy.Ledger
    private var immediate = false
    private var recurring = false

    fun setBillingCategory(billType: BillType) {
        this.billingCategory = billType
    }

    fun setAccountingKind(billedBy: BilledBy) {
        this.accountingKind = billedBy
    }

    /**
     * Sets the hasPreMigrationBills property to true.
     */
    fun markImmediate() {
        // immediate becomes hasPreMigrationBills in build. No method here resets it to false.
        immediate = true
    }

    /**
     * Sets the isOverrideRefundEligibility property to true.
     */
    fun markRecurring() {
        // recurring becomes isOverrideRefundEligibility in build. No method here resets it to
        // false.
        recurring = true
    }

    /**
     * Builds the final [BillingConfiguration] configuration object.
     *
     * @return The configured [BillingConfiguration]
     */
    fun build(): BillingConfiguration =
        BillingConfiguration(
            billType = billingCategory,
            billedBy = accountingKind,
            hasPreMigrationBills = immediate,
            isOverrideRefundEligibility = recurring,
        )

    companion object Factory {
        /**
         * Create a [PaymentConfigBuilder] with initial values from an existing [BillingConfiguration].
         *
         * @param config Existing configuration
         * @return PaymentConfigBuilder instance
         */
        fun create(config: BillingConfiguration): PaymentConfigBuilder =
            PaymentConfigBuilder().apply {
                // Each line sets a different field, so the order of these four assignments does
                // not change the result.
                setBillingCategory(config.billType)
                immediate = config.hasPreMigrationBills
                recurring = config.isOverrideRefundEligibility
                setAccountingKind(config.billedBy)
            }
    }
}
