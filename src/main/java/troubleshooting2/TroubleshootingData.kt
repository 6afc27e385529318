/*
 * Groups a title with a list of troubleshooting items.
 */
package troubleshooting2

data class TroubleshootingData(
    val title: String,
    val messages: List<TroubleshootingItem>,
)
