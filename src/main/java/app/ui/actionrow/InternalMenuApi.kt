package app.ui.actionrow

/**
 * Marks the parts of the action menu that only the menu itself should touch.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "Internal action menu API.")
@Retention(AnnotationRetention.BINARY)
annotation class InternalMenuApi
