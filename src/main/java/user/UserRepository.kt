package user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import userdetails.UserDetailsRequest

/**
 * The signed-in user; null while no one is signed in or before the user has been loaded.
 */
interface UserRepository {
    val user: Flow<User?>

    fun observeUser(): Flow<User?> = user

    fun observeCustomerId(): Flow<CustomerId?> = user.map { it?.customerId }

    /** Loads the signed-in user from the backend into [user]; throws when that fails. */
    suspend fun fetchUser()

    /** Saves the user's contact details on the backend, then keeps the user it returns. */
    suspend fun updateUserDetails(request: UserDetailsRequest)
}
