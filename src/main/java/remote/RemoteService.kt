package remote

import user.User

/**
 * Backend calls about the signed-in user.
 */
interface RemoteService {
    /**
     * Loads the signed-in user; throws when the backend cannot be reached or returns no user.
     */
    suspend fun getUser(): User
}
