/*
 * Handles paging requests by loading the next page of transactions or bills from the cursor that
 * the action carries. Each loader returns an optional DomainException, and only a non-null one
 * reaches onError; all other actions are ignored.
 */
package billing

import account.model.Account
import app.error.DomainException
import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.Ledger

/** Billing event handling. */
internal class LoadMoreEventCollector(
  private val analytics: BillingAnalytics,
  private val logger: AppLogger,
  private val account: Account,
  private val ledger: Ledger,
  private val onError: (DomainException) -> Unit,
  private val navigator: BillingNavigator,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    // ?.apply(onError) passes the returned exception to onError as its receiver, and a null result
    // skips the callback entirely.
    when (value) {
      is BillingAction.LoadNextTransactionsFromCursor ->
        fetchTransactionHistory(
          analytics,
          logger,
          account.number,
          ledger.number,
          value.cursor,
        )?.apply(onError)
      is BillingAction.LoadNextBillsFromCursor ->
        loadBillingHistory2(navigator, ledger, logger, account, value.cursor)?.apply(onError)
      else -> Unit // Unused action
    }
  }
}
