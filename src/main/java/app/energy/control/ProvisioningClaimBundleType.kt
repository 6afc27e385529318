package app.energy.control

class ProvisioningClaimBundleType {
  companion object {
    /**
     * Built from the name alone, with no list passed before a().
     */
    val provisioningClaimBundle = M4.U_2.a_2("ProvisioningClaimBundle").a()
  }
}
