package app.dashboard.staticitem

import account.model.Account
import app.devices2.Device
import app.mvi.ComposeViewModel
import app.property3.Property
import ledger.model.LedgerNumber
import quickactions.QuickActionEvent
import quickactions.viewmodel.QuickActionsViewModel
import quickactions.QuickActionsViewState

/** The quick actions view model for the dashboard, [params] being the devices it offers actions for. */
internal fun QuickActionsViewModel.Factory.create(
    account: Account,
    property: Property?,
    params: List<Device>,
    ledgerNumber: LedgerNumber?,
): ComposeViewModel<QuickActionEvent, QuickActionsViewState> =
    create(account = account, property = property, devices = params, ledgerNumber = ledgerNumber)
