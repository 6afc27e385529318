/*
 * A callout style whose hasIcon mirrors showIcon and defaults to no icon.
 */
package app.ui.actionrow

data class InfoCard(val showIcon: Boolean = false) : CalloutStyle {
    override val hasIcon: Boolean get() = showIcon
}
