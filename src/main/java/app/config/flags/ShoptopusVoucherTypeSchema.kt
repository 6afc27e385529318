package app.config.flags

import com.apollographql.apollo.api.ObjectType


class ShoptopusVoucherTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'ShoptopusVoucherType'.
     */
    val type: ObjectType = ObjectType.Builder("ShoptopusVoucherType").build()
  }
}
