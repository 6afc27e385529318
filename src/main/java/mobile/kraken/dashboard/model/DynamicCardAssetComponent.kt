/*
 * Sealed marker for card assets, holding start and end string constants.
 */
package mobile.kraken.dashboard.model

sealed interface DynamicCardAssetComponent {
    companion object {
        const val END = "end"
        const val START = "start"
    }
}
