package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferType").build()
  }
}
