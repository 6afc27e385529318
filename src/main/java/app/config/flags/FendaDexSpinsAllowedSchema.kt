package app.config.flags

import com.apollographql.apollo.api.ObjectType


class FendaDexSpinsAllowedSchema {
  companion object {
    /**
     * Type metadata of the spins-allowed object type, the one FendaDexConfig names.
     */
    val type: ObjectType = FendaDexConfig.fendaDexSpinsAllowed
  }
}
