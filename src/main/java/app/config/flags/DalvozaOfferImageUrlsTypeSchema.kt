package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferImageUrlsTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferImageUrlsType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferImageUrlsType").build()
  }
}
