/*
 * Routes each billing screen action to the view model. Loads, retries and refunds are forwarded to
 * model methods. Every other action passes `reduce` a lambda that returns a `copy` of the current
 * state with a few fields changed, leaving all other fields as they were. The one branch that
 * suspends reads the account number from the repository once before choosing what to call.
 */
package energy.octopus.prirelin.billing

import bills.Bill
import energy.octopus.prirelin.billing.BillingViewModel.NavigationState
import energy.octopus.prirelin.billing.BillingViewModel.ViewAction
import kotlinx.coroutines.flow.first

/**
 * Handles a single [ViewAction] on behalf of [model], updating its state or starting the matching load.
 */
suspend fun onAction(action: BillingViewModel.ViewAction, model: BillingViewModel) {
    when (action) {
        is ViewAction.ViewBillPressed -> {
            model.fetchBill(action.billId, action.billType)
        }
        is ViewAction.BillingTypeOptionSelected -> {
            model.onBillingSectionSelected(action.section)
        }
        is ViewAction.PaymentModeOptionSelected -> {
            model.onPaymentModeSelected(action.option)
        }
        is ViewAction.PayPressed -> model.reduce {
            // Only sets the loading flag; this branch starts no payment call.
            it.copy(isLoading = true)
        }
        is ViewAction.TransactionsTabPressed -> model.reduce {
            // Clears loading and resets the transactions section to `EmptyTransactions` in the
            // same copy.
            it.copy(isLoading = false, transactionState = TransactionsState.EmptyTransactions)
        }
        is ViewAction.RequestARefundPressed ->
            model.onRequestRefund(action.maximumRefund, action.reference)
        is ViewAction.BackPressed -> model.onRetry()
        is ViewAction.LoadNextBillsFromCursor -> {
            // `first()` suspends until the user info flow emits once; a null user info gives a
            // null account number.
            val accountNumber = model.accountRepository.observeUserInfo().first()?.accountNumber
            // Null and empty account numbers both end the refresh through `onRefreshComplete`
            // without loading history.
            if (!accountNumber.isNullOrEmpty()) {
                model.loadBillingHistory(action.cursor, accountNumber)
            } else {
                model.onRefreshComplete()
            }
        }
        is ViewAction.LoadNextTransactionsFromCursor ->
            model.loadTransactionHistory(action.cursor)
        is ViewAction.ReturnToBillingPressed ->
            model.refreshBillingData()
        is ViewAction.ShowWorkingsPressed -> model.reduce {
            // Sets `showWorkings` on the pay-as-you-go section and on each `Bill.Item` in its bill
            // list. For example, with `show = true`, a list of one `Bill.Item` and one other bill
            // becomes the item with `showWorkings = true` plus the other bill unchanged. A null
            // list stays null because of `?.map`.
            it.copy(
                accountBalance = it.accountBalance.copy(
                    payAsYouGo = it.accountBalance.payAsYouGo.copy(
                        showWorkings = action.show,
                        bills = it.accountBalance.payAsYouGo.bills?.map { bill ->
                            if (bill is Bill.Item) bill.copy(showWorkings = action.show) else bill
                        }
                    )
                )
            )
        }
        is ViewAction.PendingPaymentsPressed -> model.reduce {
            // Changes only `summary.isPending`, keeping the rest of the pay-as-you-go section.
            it.copy(
                accountBalance = it.accountBalance.copy(
                    payAsYouGo = it.accountBalance.payAsYouGo.copy(
                        summary = it.accountBalance.payAsYouGo.summary.copy(
                            isPending = action.isPending
                        )
                    )
                )
            )
        }
        is ViewAction.DialogDismissed -> model.reduce {
            it.copy(dialog = null)
        }
        is ViewAction.EnableFlagPressed -> model.reduce { it.copy(
            accountBalance = it.accountBalance.copy(
                balance = it.accountBalance.balance.copy(
                    flagEnabled = true
                )
            )
        ) }
        is ViewAction.RefreshPressed -> {
            // Only turns `flagEnabled` back off; this branch triggers no reload.
            model.reduce { it.copy(
                accountBalance = it.accountBalance.copy(
                    balance = it.accountBalance.balance.copy(
                        flagEnabled = false
                    )
                )
            ) }
        }
        is ViewAction.CantRequestRefundPressed -> model.reduce {
            // Carries the action's own title and message into the disclaimer navigation state.
            it.copy(
                navigationState = NavigationState.RefundDisclaimer(
                    title = action.title,
                    message = action.message
                )
            )
        }
        // No `is` here, so the branch matches by equality with the `NavigationConsumed` object.
        ViewAction.NavigationConsumed -> {
            model.reduce {
                it.copy(
                    navigationState = NavigationState.Dismissed
                )
            }
        }
    }
}
