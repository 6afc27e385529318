package designsystem

/**
 * The button styles of the design system: the app's button styles.
 */
typealias ButtonStyle = app.ui.actionrow.ButtonStyle
