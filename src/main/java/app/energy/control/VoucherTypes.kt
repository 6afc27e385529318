package app.energy.control

import com.apollographql.apollo.api.ObjectType

/**
 * A voucher issued as a reward; one member of the VoucherType union.
 */
class RewardsVoucherType {
  companion object {
    val definition: ObjectType = ObjectType.Builder("RewardsVoucherType").build()
  }
}

/**
 * A voucher bought from the shop; one member of the VoucherType union.
 */
class ShopVoucherType {
  companion object {
    val definition: ObjectType = ObjectType.Builder("ShopVoucherType").build()
  }
}
