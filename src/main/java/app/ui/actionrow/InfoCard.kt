package app.ui.actionrow

/**
 * The icon stays hidden unless showIcon is passed as true.
 */
data class InfoCard(override val showIcon: Boolean = false) : CalloutStyle
