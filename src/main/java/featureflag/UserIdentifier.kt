/*
 * Extends AuthStateHolder with a suspending check for whether a user is a test user.
 */
package featureflag

import nn.AuthStateHolder

interface UserIdentifier : AuthStateHolder {
    suspend fun isTestUser(userId: String, userEmail: String, kraken: String): Boolean
}
