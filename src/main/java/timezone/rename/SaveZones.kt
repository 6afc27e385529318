package timezone.rename

/**
 * Asks the view model to send the edited zone names.
 */
data object SaveZones
