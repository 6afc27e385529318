package usermetadata

import app.user.UserMetadata
import Ul.g_2

internal interface UserMetadataSource {

  /**
   * Returns nothing; fetched results arrive through metadataFlow.
   */
  suspend fun fetchUserMetadata()

  fun metadataFlow(): g_2<UserMetadata>
}
