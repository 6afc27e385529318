/*
 * Single-method test on one filtered-list item, so a Kotlin lambda can implement it.
 */
package garrevia.domain

fun interface ItemPredicate {
    fun test(item: Component.FilteredList.FilteredItem): Boolean
}
