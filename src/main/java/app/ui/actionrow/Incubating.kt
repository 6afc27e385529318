package app.ui.actionrow

/**
 * Marks action-row API that is still taking shape and may change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Incubating
