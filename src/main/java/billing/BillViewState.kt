/*
 * Describes what the bill screen shows: a bill loading, its URL, or the option sheet.
 */
package billing

sealed class BillViewState {
    data class LoadingBill(val bill: Pair<String, BillType>) : BillViewState()

    data class ShowingBill(val url: String) : BillViewState()

    data class ShowingOptionSheet(val state: BillOptionSheetState) : BillViewState()
}
