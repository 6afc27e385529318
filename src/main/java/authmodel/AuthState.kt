/*
 * Models authentication status as a closed set: authenticated, or one unauthenticated reason.
 */
package authmodel

sealed interface AuthState {
    data object Authenticated : AuthState
    sealed interface UnauthenticationReason : AuthState {
        /**
         * Enum constants implement the reason interface, so each is itself an AuthState.
         */
        enum class Reason : UnauthenticationReason {
            FailedBiometricsCheck,
            RefreshTokenExpired,
            RateLimitExceeded,
            Masquerade
        }
        data object AwaitingCredentials : UnauthenticationReason
    }
}
