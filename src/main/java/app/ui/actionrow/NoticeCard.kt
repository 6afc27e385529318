/*
 * Callout style whose hasIcon simply reports showIcon, which defaults to false.
 */
package app.ui.actionrow

data class NoticeCard(
    val showIcon: Boolean = false
): CalloutStyle {
    override val hasIcon: Boolean get() = showIcon
}
