/*
 * Sealed type for anything carrying a Cost, so its implementations must share this package and
 * module.
 */
package usage

sealed interface CostItem {
    val cost: Cost
}
