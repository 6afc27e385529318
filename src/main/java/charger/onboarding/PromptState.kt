/*
 * Notifications prompt states: loading, handled, or asking for permissions, recording whether
 * in-app requests are possible.
 */
package charger.onboarding

sealed class PromptState {
    public data class RequestPermissionsState(
        public val canRequestInApp: Boolean,
    ) : PromptState()
    public data object PermissionsHandledState : PromptState()
    public data object LoadingPromptState : PromptState()
}
