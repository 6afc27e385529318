/*
 * Turns a dashboard quick action into a navigation state and logs an analytics event for each
 * action it handles. Actions that need data the caller lacks, such as a bill URL or a ledger
 * number, resolve to null and log nothing. Actions of any other type also resolve to null and log
 * nothing.
 */
package app.dashboard

import account.model.Account
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.property3.Property
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction
import quickactions.NavigationState
import quickactions.QuickActionResolver

class QuickActionMapper : QuickActionResolver {
    override fun resolve(
        account: Account,
        property: Property?,
        action: QuickAction,
        analyticsProvider: AnalyticsProvider,
        ledgerNumber: LedgerNumber?,
    ): NavigationState? {
        // action is typed as QuickAction, and only the DashboardQuickAction cases below produce a
        // result.
        return when (action) {
            is DashboardQuickAction.SubmitMeterReading -> {
                // Both events are logged before the meter check, so the MeterSelection path is
                // tracked too.
                analyticsProvider.trackEvent(AnalyticsEvent.DashboardQuickItemSMR)
                analyticsProvider.trackEvent(AnalyticsEvent.SubmitMeterReading)

                // Without a meter point the user has to pick a meter first
                if (action.experience.meterId != null) {
                    // The null check is repeated through ?.let so the meter id is passed on as a
                    // non-null value.
                    action.experience.meterId?.let {
                        DashboardState.QuickActions.QuickAction.SubmitMeterReading(
                            action.experience.propertyId,
                            it,
                        )
                    }
                } else {
                    DashboardState.QuickActions.QuickAction.MeterSelection
                }
            }

            is DashboardQuickAction.LatestBill ->
                action.url?.let {
                    analyticsProvider.trackEvent(AnalyticsEvent.DashboardQuickItemLatestBill)
                    DashboardState.QuickActions.QuickAction.Bill(it)
                }

            is DashboardQuickAction.Tariffs -> {
                analyticsProvider.trackEvent(AnalyticsEvent.DashboardQuickItemViewTariff)
                DashboardState.QuickActions.QuickAction.Tariffs(account.number)
            }

            // Matched by equality rather than by type. A null ledgerNumber returns null before any
            // event is logged, and MakePayment below follows the same rule.
            DashboardQuickAction.RequestRefund -> {
                ledgerNumber?.let {
                    analyticsProvider.trackEvent(AnalyticsEvent.DashboardQuickItemRequestRefund)
                    DashboardState.QuickActions.QuickAction.Refund(ledgerNumber)
                }
            }

            DashboardQuickAction.MakePayment -> {
                ledgerNumber?.let {
                    analyticsProvider.trackEvent(AnalyticsEvent.DashboardQuickItemMakePayment)
                    DashboardState.QuickActions.QuickAction.MakePayment(ledgerNumber)
                }
            }

            else -> null
        }
    }
}
