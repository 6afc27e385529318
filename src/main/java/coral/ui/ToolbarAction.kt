package coral.ui

/**
 * A call to action offered by an error or toolbar: its label and what a tap does.
 */
data class ToolbarAction(
    val title: String,
    val onAction: () -> Unit,
)
