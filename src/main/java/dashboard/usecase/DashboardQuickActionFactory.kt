package dashboard.usecase

import kraken.dashboard.config.DashboardConfiguration

/** A factory of one dashboard quick action, as the quick-actions use case names it. */
typealias DashboardQuickActionFactory = QuickActionFactory

/** The action kind this factory makes, matched against the market's enabled quick actions. */
internal val QuickActionFactory.id get() = getQuickActionType()

/** The quick-action kinds the market's dashboard shows. */
internal val DashboardConfiguration.quickActions get() = enabledQuickActions
