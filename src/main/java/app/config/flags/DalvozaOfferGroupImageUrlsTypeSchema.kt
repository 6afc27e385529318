package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferGroupImageUrlsTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferGroupImageUrlsType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferGroupImageUrlsType").build()
  }
}
