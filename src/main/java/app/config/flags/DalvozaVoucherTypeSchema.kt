package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaVoucherTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaVoucherType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaVoucherType").build()
  }
}
