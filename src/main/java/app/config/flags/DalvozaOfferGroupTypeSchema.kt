package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferGroupTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferGroupType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferGroupType").build()
  }
}
