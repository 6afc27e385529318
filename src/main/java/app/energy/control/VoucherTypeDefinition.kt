package app.energy.control

class VoucherTypeDefinition {
  companion object {
    /**
     * Reading this first initializes the RewardsVoucherType and ShopVoucherType definitions.
     */
    val definition = M4.a0_2("VoucherType",
  RewardsVoucherType.definition,
  ShopVoucherType.definition,
)
  }
}
