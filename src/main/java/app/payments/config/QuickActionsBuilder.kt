package app.payments.config

import kraken.dashboard.config.DashboardConfiguration
import mobile.kraken.dashboard.model.DashboardQuickAction
import kotlin.reflect.KClass

/**
 * Builder for `DashboardConfiguration` to help implementers configure dashboard quickActions.
 *
 * This builder provides a convenient way to configure the main dashboard quickActions along
 * with various features that can be enabled or supported.
 */
class QuickActionsBuilder {
    /**
     * Unlike the other builders, this list is only ever appended to, never replaced.
     */
    private val actions = mutableListOf<KClass<out DashboardQuickAction>>()
    private var featured = false
    private var compact = false
    private var pinned = false

    fun markCompact() {
        this.compact = true
    }

    fun markPinned() {
        this.pinned = true
    }

    fun addActions(block: QuickActionListBuilder.() -> Unit) {
        val quickActions = QuickActionListBuilder().apply(block).build()
        // Repeated addActions calls add up in call order, and duplicates are kept.
        actions.addAll(quickActions)
    }

    /**
     * featured becomes supportsSmartMeterReading in build. The mark methods only ever set flags to
     * true.
     */
    fun markFeatured() {
        this.featured = true
    }

    /**
     * Builds the final [DashboardConfiguration] configuration object.
     *
     * @return The configured [DashboardConfiguration]
     */
    fun build(): DashboardConfiguration =
        DashboardConfiguration(
            enabledQuickActions = actions,
            supportsSmartMeterReading = featured,
            enableMakePaymentEligibilityCheck = compact,
            supportsLoyaltyReferral = pinned,
        )

    companion object Factory {
        /**
         * Create a [QuickActionsBuilder] with initial values from an existing [DashboardConfiguration].
         *
         * @param config Existing configuration
         * @return QuickActionsBuilder instance
         */
        fun create(config: DashboardConfiguration): QuickActionsBuilder =
            QuickActionsBuilder().apply {
                // This fills the empty list with the existing actions, so a later addActions
                // appends after them.
                actions.addAll(config.enabledQuickActions)
                featured = config.supportsSmartMeterReading
                // compact maps to enableMakePaymentEligibilityCheck and pinned maps to
                // supportsLoyaltyReferral.
                compact = config.enableMakePaymentEligibilityCheck
                pinned = config.supportsLoyaltyReferral
            }
    }
}
