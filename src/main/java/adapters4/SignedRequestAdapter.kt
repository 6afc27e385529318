package adapters4

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.energy.control.ProvisioningClaimRequestParameters

/**
 * Write-only: reading ProvisioningClaimRequestParameters always throws IllegalStateException.
 */
object SignedRequestAdapter : a_2<ProvisioningClaimRequestParameters> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): ProvisioningClaimRequestParameters = throw IllegalStateException("Input type used in output position")

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: ProvisioningClaimRequestParameters,
  ) {
    // All four fields are always written in this fixed order, each key directly before its value.
    writer.N("euid")
    b_2.a.a(writer, customScalarAdapters, value.euid)
    writer.N("timestamp")
    b_2.a.a(writer, customScalarAdapters, value.timestamp)
    writer.N("nonce")
    b_2.a.a(writer, customScalarAdapters, value.nonce)
    writer.N("signature")
    b_2.a.a(writer, customScalarAdapters, value.signature)
  }
}
