/*
 * Builds the VoucherType union from the RewardsVoucherType and ShopVoucherType definitions.
 */
package app.energy.control

import com.apollographql.apollo.api.UnionType

class VoucherTypeDefinition {
  companion object {
    val definition = UnionType("VoucherType",
  RewardsVoucherType.definition,
  ShopVoucherType.definition,
)
  }
}
