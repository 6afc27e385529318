/*
 * Holds dashboard settings as a value-compared data class: the enabled quick action types, given
 * as KClass references, plus three boolean feature switches.
 */
package kraken.dashboard.config

import kotlin.reflect.KClass
import mobile.kraken.dashboard.model.DashboardQuickAction

data class KrakenDashboardConfiguration(
    val enabledQuickActions: List<KClass<out DashboardQuickAction>>,
    val supportsSmartMeterReading: Boolean,
    val enableMakePaymentEligibilityCheck: Boolean,
    val supportsLoyaltyReferral: Boolean,
)
