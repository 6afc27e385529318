package app.heatpump2

import account.model.Account
import actions.QuickAction
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsEvent as AppAnalyticsEvent
import app.cards.MoreDevicesAction
import app.cards.StatusProvider
import quickactions.QuickActionResolver
import app.property3.Property
import ledger.model.LedgerNumber
import quickactions.MoreDevices
import quickactions.NavigationState

/**
 * Resolves device quick actions into the navigation state to go to,
 * logging an analytics event for each resolved action.
 */
class ActionMapper() : StatusProvider {
    /**
     * Unrecognised actions return null without tracking an event; ledgerNumber is not used.
     */
    override fun resolve(
        account: Account,
        property: Property?,
        action: QuickAction,
        analyticsProvider: AnalyticsProvider,
        ledgerNumber: LedgerNumber?
    ): NavigationState? = when (action) {
            is AddCharge -> property?.let {
                // Without a property, AddCharge resolves to null and no event is tracked.
                analyticsProvider.trackEvent(AnalyticsEvent.DevicesOEChargeQuickActionClicked)
                HeatPumpAction.Charge(account.number, property.id)
            }
            is CosyAction -> {
                analyticsProvider.trackEvent(AnalyticsEvent.DevicesOECosyQuickActionClicked)
                HeatPumpAction.Cosy
            }
            is SoldeLiaAction -> property?.let {
                // SoldeLia also needs a property; with none it gives null and tracks nothing.
                analyticsProvider.trackEvent(AnalyticsEvent.DevicesOESoldeLiaQuickActionClicked)
                HeatPumpAction.SoldeLia(property.id)
            }
            is MoreDevicesAction -> {
                // This event comes from AppAnalyticsEvent, unlike the heat pump actions above.
                analyticsProvider.trackEvent(AppAnalyticsEvent.DevicesMoreQuickActionClicked)
                MoreDevices
            }
            else -> null
    }
}
