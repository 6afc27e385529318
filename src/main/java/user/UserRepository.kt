package user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user; null while no one is signed in or before the user has been loaded.
 */
interface UserRepository {
    val user: Flow<User?>

    fun observeUser(): Flow<User?> = user

    fun observeCustomerId(): Flow<CustomerId?> = user.map { it?.customerId }
}
