/*
 * Wraps a BillContainer and offers a shared empty instance plus a copying setter.
 */
package billing

data class BillingHistory(val billContainer: BillContainer) {
    companion object {
        private val EMPTY = BillingHistory(BillContainer.EMPTY)

        val empty: BillingHistory
            get() = EMPTY
    }

    /**
     * Returns a new instance; the receiver itself is left unchanged.
     */
    fun withBillContainer(billContainer: BillContainer): BillingHistory {
        return copy(billContainer = billContainer)
    }
}
