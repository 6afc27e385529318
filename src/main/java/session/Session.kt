package session

import authmodel.AuthState

/** The reasons a session ends, as [nn.AuthenticationRepository.logout] takes them. */
object Session {
    object Logout {
        object Reason {
            /** The biometrics check failed. */
            val FailedBiometricsCheck: AuthState.UnauthenticationReason
                get() = AuthState.UnauthenticationReason.Reason.FailedBiometricsCheck
        }

        /** The user left the biometrics prompt to log in with credentials. */
        val Fallback: AuthState.UnauthenticationReason
            get() = AuthState.UnauthenticationReason.AwaitingCredentials
    }
}
