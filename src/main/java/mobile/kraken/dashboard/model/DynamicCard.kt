/*
 * Sealed common card type, so its direct implementations must sit in this module and package.
 */
package mobile.kraken.dashboard.model

sealed interface DynamicCard {
    val id: String
}
