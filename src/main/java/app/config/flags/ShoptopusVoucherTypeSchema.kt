package app.config.flags

import M4.U_2

class ShoptopusVoucherTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'ShoptopusVoucherType'.
     */
    val type: U_2 = U_2.a_2("ShoptopusVoucherType").a()
  }
}
