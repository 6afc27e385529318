package app.config.flags

import com.apollographql.apollo.api.ObjectType


class PageInfoSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'PageInfo'.
     */
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
