package usermetadata

import app.user.UserMetadata
import consumer.state.ConsumerStateSource
import Ul.g_2

/**
 * Both members delegate to the same ConsumerStateSource, so fetches feed the flow.
 */
internal class UserMetadataRepository(private val userMetadataService: ConsumerStateSource) :
  UserMetadataSource {

  override suspend fun fetchUserMetadata() {
    userMetadataService.fetch()
  }

  override fun metadataFlow(): g_2<UserMetadata> = userMetadataService.observeStates()
}
