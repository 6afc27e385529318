package user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import remote.RemoteService
import session.SessionState
import userdetails.UserDetailsRequest

/**
 * Combines the backend's user calls with the local session state: each user loaded or saved is
 * kept in [user] and its id and email in the session.
 */
class UserRepositoryImpl(
    private val userService: RemoteService,
    private val userSettings: SessionState,
) : UserRepository {

    private val currentUser = MutableStateFlow<User?>(null)

    override val user: Flow<User?> = currentUser.asStateFlow()

    override suspend fun fetchUser() {
        keep(userService.getUser())
    }

    override suspend fun updateUserDetails(request: UserDetailsRequest) {
        val updated = userService.updateUserDetails(request)
        // The update returns no preferred name, so the one already loaded is kept.
        keep(updated.copy(preferredName = currentUser.value?.preferredName))
    }

    private fun keep(user: User) {
        currentUser.value = user
        userSettings.setUser(user.userId, user.email)
    }
}
