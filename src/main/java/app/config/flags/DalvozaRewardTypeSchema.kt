package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaRewardTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaRewardType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaRewardType").build()
  }
}
