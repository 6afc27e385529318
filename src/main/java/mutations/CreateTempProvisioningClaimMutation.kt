package mutations

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.d
import Q4.g_2
import app.graphql.adapters2.TempProvisioningClaimAdapter
import app.energy.control.OperationInputs

/**
 * A data class needs at least one constructor parameter, so this plain class defines its own
 * equality below.
 */
class CreateTempProvisioningClaimMutation : Q_2<CreateTempProvisioningClaimMutation.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = query()

  // Operation name
  override fun f(): String = OPERATION_NAME

  // Unbuffered object adapter for the response data
  override fun a(): a_2<Data> = TempProvisioningClaimAdapter.d()

  // This operation has no variables to write
  override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean
  ) {
  }

  // Root "data" field with its selections
  override fun e(): M4.t =
      M4.t.a_2("data", OperationInputs.mutationType).e(selections.CreateTempProvisioningClaimMutation.selections).c()

  data class Data(
    val createTempProvisioningClaim: CreateTempProvisioningClaim?
  ) : Q_2.a_2

  /**
   * The certificate is typed Any?, so callers must check or cast the value themselves.
   */
  data class CreateTempProvisioningClaim(
    val tempProvisioningClaimCert: Any?
  )

  /**
   * With no state, every instance is equal to every other of the same class. Subclasses compare
   * unequal, and hashCode stays consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "00ad5e584c227fcd80a6ffc73e0477bea98ed6823bb2e39393f5bd1b937905e4"

    const val OPERATION_NAME: String = "CreateTempProvisioningClaim"

    fun query(): String =
        "mutation CreateTempProvisioningClaim { createTempProvisioningClaim { tempProvisioningClaimCert } }"
  }
}
