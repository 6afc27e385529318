package billing.mapper

import billing.Bill
import billing.BillingData
import billing.BillingHistoryItem
import billing.BillingList

/**
 * The bills tab from the loaded billing history: one row per bill (its period when both ends are
 * known, else the day it was issued; a bill with no date at all has no row), the next-page cursor,
 * and the bill being opened.
 */
fun BillingData.toBillsSection(loadingBillId: String?, isLoading: Boolean): BillingList {
    val container = billingHistory.billContainer
    return BillingList(
        bills = container.bills.mapNotNull { it.toBillItem() },
        isLoading = isLoading,
        hasNextPage = container.hasNextPage,
        currentCursor = container.currentCursor.orEmpty(),
        loadingBillId = loadingBillId,
    )
}

private fun Bill.toBillItem(): BillingHistoryItem.BillItem? {
    val date = if (fromDate != null && toDate != null) {
        BillingHistoryItem.BillDateFilter.DateRange(fromDate, toDate)
    } else {
        (issuedDate ?: toDate ?: fromDate)?.let { BillingHistoryItem.BillDateFilter.IssuedDate(it) }
    }
    return date?.let { BillingHistoryItem.BillItem(id = id, date = it, pdfUrl = billType) }
}
