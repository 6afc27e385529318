package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaOfferGroupConnectionTypeEdgeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaOfferGroupConnectionTypeEdge'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaOfferGroupConnectionTypeEdge").build()
  }
}
