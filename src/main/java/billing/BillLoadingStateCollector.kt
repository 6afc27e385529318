/*
 * Turns billing actions into the bill-viewing state held in a shared Compose MutableState, where
 * null means no option sheet or bill load is active. A view press either opens an option sheet or
 * starts loading, a PDF press always starts loading, and closing the sheet, choosing the
 * accessible bill or finishing navigation clear the state.
 */
package billing

import account.model.Account
import androidx.compose.runtime.MutableState
import campaign2.CampaignsRepository
import featureflag.AccessibleStatementOptionEnabledFlag
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.FlowCollector

internal class BillLoadingStateCollector(
  private val featureFlagManager: FeatureFlagManager2,
  private val campaigns: CampaignsRepository,
  private val account: Account,
  private val state: MutableState<BillViewState?>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.ViewBillPressed -> {
        val isEnabled = featureFlagManager.isEnabled(AccessibleStatementOptionEnabledFlag)

        // The option sheet appears only when both the feature flag and the campaign check for this
        // account number pass; otherwise the bill loads exactly as a PDF press would.
        if (isEnabled && campaigns.accessibleBillsEnabled(account.number)) {
          val bill = billActions(value.billId, value.billType)
          state.value = BillViewState.ShowingOptionSheet(bill)
        } else {
          state.value = BillViewState.LoadingBill(Pair(value.billId, value.billType))
        }
      }
      is BillingAction.PdfBillPressed ->
        state.value = BillViewState.LoadingBill(Pair(value.billId, value.billType))
      BillingAction.CloseBillOptionSheet,
      is BillingAction.AccessibleBillPressed,
      BillingAction.NavigationFinished -> state.value = null
      else -> Unit // Unused BillingAction
    }
  }
}
