package troubleshooting2

/**
 * The action defaults to a no-op, so a text-only item needs no action.
 */
internal data class TroubleshootingItem(
    val string: String,
    val troubleshootingAction: () -> Unit = {},
)
