/*
 * Implements UserMetadataSource by delegating: a fetch calls ConsumerStateSource.fetch, and the
 * metadata flow is that source's observeStates stream.
 */
package usermetadata

import app.user.UserMetadata
import consumer.state.ConsumerStateSource
import kotlinx.coroutines.flow.Flow

internal class UserMetadataRepository(private val userMetadataService: ConsumerStateSource) :
  UserMetadataSource {

  override suspend fun fetchUserMetadata() {
    userMetadataService.fetch()
  }

  override fun metadataFlow(): Flow<UserMetadata> = userMetadataService.observeStates()
}
