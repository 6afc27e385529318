/*
 * Holds one page of loaded bills with the cursors and flag used for paging.
 */
package billing

data class BillContainer(
    val bills: List<Bill>,
    val currentCursor: String?,
    val loadedCursor: String?,
    val hasNextPage: Boolean,
) {
    companion object {
        /**
         * Starting value with no bills, no cursors and no next page.
         */
        val EMPTY = BillContainer(emptyList(), null, null, false)
    }
}
