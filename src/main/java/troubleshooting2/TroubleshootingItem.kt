/*
 * Pairs item text with a callback that defaults to doing nothing.
 */
package troubleshooting2

data class TroubleshootingItem(
    val text: String,
    val troubleshootingAction: () -> Unit = {},
)
