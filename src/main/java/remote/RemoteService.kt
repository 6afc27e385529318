package remote

import user.User
import userdetails.UserDetailsRequest

/**
 * Backend calls about the signed-in user.
 */
interface RemoteService {
    /**
     * Loads the signed-in user; throws when the backend cannot be reached or returns no user.
     */
    suspend fun getUser(): User

    /**
     * Saves the user's contact details and returns the user as the backend now holds them; throws
     * when the backend cannot be reached or returns no user.
     */
    suspend fun updateUserDetails(request: UserDetailsRequest): User
}
