package session

import authmodel.AuthState

/** Decides from the connection state whether the device should be registered for push. */
object RegistrationMapper {

    /** Only a logged-in user gets the device registered. */
    fun shouldRegister(state: ConnectionState): Boolean = state is AuthState.Authenticated
}
