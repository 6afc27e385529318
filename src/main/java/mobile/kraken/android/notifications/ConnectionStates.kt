package mobile.kraken.android.notifications

import authentication.AuthenticationRepository
import kotlinx.coroutines.flow.StateFlow
import session.ConnectionState

/** The repository's authentication state, followed as the connection state of push registration. */
internal fun AuthenticationRepository.connectionState(): StateFlow<ConnectionState> = authenticationState
