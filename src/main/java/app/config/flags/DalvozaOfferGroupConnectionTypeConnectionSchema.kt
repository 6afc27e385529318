package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferGroupConnectionTypeConnectionSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferGroupConnectionTypeConnection'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferGroupConnectionTypeConnection").build()
  }
}
