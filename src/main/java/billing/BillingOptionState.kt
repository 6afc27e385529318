/*
 * Pairs a selected value with its options; hasMultipleItems is true only when there are two or
 * more items.
 */
package billing

data class BillingOptionState<T>(
    val selected: T,
    val items: List<T>
) {
    fun hasMultipleItems(): Boolean = items.size > 1
}
