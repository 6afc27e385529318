/*
 * Declares a contract that streams the profile options for a given account number as a Flow.
 */
package profile

import kotlinx.coroutines.flow.Flow

interface ProfileOptionsUseCase {
    fun getProfileOptions(accountNumber: String): Flow<ProfileOptions>
}
