package app.payments.config

import kraken.dashboard.config.DashboardConfiguration

/**
 * Convenience function for defining a Dashboard UI Configuration and returning an instance of the configuration
 * object.
 *
 * @param block DSL block for configuring dashboard quickActions.
 */
fun buildQuickActionsConfig(block: QuickActionsBuilder.() -> Unit): DashboardConfiguration {
    // A new builder per call: no actions and all feature flags false unless the block sets them.
    return QuickActionsBuilder().apply(block).build()
}
