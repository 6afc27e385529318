package charger.onboarding

/**
 * Sealed, so a when over PromptState must handle all three cases.
 */
sealed class PromptState {
    public data class RequestPermissions(
        public val canRequestInApp: Boolean,
    ) : PromptState()
    public data object PermissionsHandled : PromptState()
    public data object Loading : PromptState()
}
