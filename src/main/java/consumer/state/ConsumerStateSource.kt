/*
 * Exposes UserMetadata as a Flow plus a suspending fetch request.
 */
package consumer.state

import kotlinx.coroutines.flow.Flow
import app.user.UserMetadata

interface ConsumerStateSource {
    fun observeStates(): Flow<UserMetadata>
    suspend fun fetch()
}
