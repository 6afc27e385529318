package app.config.flags

import com.apollographql.apollo.api.UnionType


/**
 * The GraphQL union 'VoucherType' as the selection trees name it.
 */
class VoucherTypeSchema {
  companion object {
    /**
     * Type metadata for the GraphQL union 'VoucherType'; its members are listed in VoucherTypeConfig.
     */
    val type: UnionType = VoucherTypeConfig.voucherType
  }
}
