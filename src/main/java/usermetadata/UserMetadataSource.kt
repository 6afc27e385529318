/*
 * Contract for triggering a user metadata fetch and observing metadata updates.
 */
package usermetadata

import app.user.UserMetadata
import kotlinx.coroutines.flow.Flow

interface UserMetadataSource {

  suspend fun fetchUserMetadata()

  fun metadataFlow(): Flow<UserMetadata>
}
