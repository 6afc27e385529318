package app.tormevik.model

/**
 * A re-authentication wizard for a device; its id opens the re-auth screen.
 */
data class ReAuthWizard(val id: String)
