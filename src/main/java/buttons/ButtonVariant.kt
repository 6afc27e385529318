package buttons

/** The design system's button variant under the package some screens import it from. */
typealias ButtonVariant = app.ui.actionrow.ButtonVariant
