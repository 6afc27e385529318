/*
 * Provides a Compose view model for quick actions that holds one account, property, device list
 * and ledger number together with its collaborators. It hands all of them, with the event flow, to
 * the top-level viewState function. The nested factory keeps the long-lived collaborators, so
 * callers pass only the per-screen data to create.
 */
package quickactions.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.devices.DeviceLister
import app.devices2.Device
import app.mvi.ComposeViewModel
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import quickactions.QuickActionEvent
import quickactions.QuickActionResolver
import quickactions.QuickActionsViewState

open class QuickActionsViewModel(
    private val account: Account,
    private val property: Property?,
    private val devices: List<Device>,

    private val quickActions: DeviceLister,
    private val quickActionsNavigation: QuickActionResolver,
    private val analyticsProvider: AnalyticsProvider,
    private val ledgerNumber: LedgerNumber?,
) : ComposeViewModel<QuickActionEvent, QuickActionsViewState>() {
    /**
     * Passes the constructor values unchanged to the top-level composable. The non-null device
     * list goes into that function's nullable parameter.
     */
    @Composable
    override fun viewState(
        events: Flow<QuickActionEvent>
    ): QuickActionsViewState = viewState(
        events, account, property, devices, quickActions, quickActionsNavigation, analyticsProvider, ledgerNumber
    )

    interface Factory {
        fun create(
            account: Account,
            property: Property?,
            devices: List<Device>,
            ledgerNumber: LedgerNumber?,
        ): ComposeViewModel<QuickActionEvent, QuickActionsViewState>
    }

    /**
     * The three collaborators are fixed when the factory is built. Each create call pairs them
     * with new per-screen data to build a new view model.
     */
    class QuickActionsViewModelFactory(
        private val quickActions: DeviceLister,
        private val quickActionsNavigation: QuickActionResolver,
        private val analyticsProvider: AnalyticsProvider,
    ) : Factory {
        override fun create(
            account: Account,
            property: Property?,
            devices: List<Device>,
            ledgerNumber: LedgerNumber?,
        ) = QuickActionsViewModel(
            account, property, devices, quickActions, quickActionsNavigation, analyticsProvider, ledgerNumber
        )
    }
}
