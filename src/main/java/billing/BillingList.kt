package billing

/**
 * Holds the bill items shown so far, together with loading and paging state.
 */
data class BillingList(
    val bills: List<BillingHistoryItem.BillItem>?,
    val isLoading: Boolean,
    val hasNextPage: Boolean = false,
    val currentCursor: String = "",
    val loadingBillId: String? = null
) {
    companion object {
        /**
         * Each access builds a new instance that is loading, with no bills and no next page.
         */
        val empty: BillingList
            get() = BillingList(bills = emptyList(), isLoading = true)
    }
}
