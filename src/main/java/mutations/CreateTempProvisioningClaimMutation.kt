/*
 * Builds a GraphQL mutation with no variables that asks the server to create a temporary
 * provisioning claim and returns its certificate field. adapter() parses the reply into Data,
 * rootField() supplies the compiled selections, and document() returns the fixed query text.
 */
package mutations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.TempProvisioningClaimAdapter
import app.energy.control.OperationInputs

/**
 * A plain class with no properties, so equality is defined by hand below.
 */
class CreateTempProvisioningClaimMutation : Mutation<CreateTempProvisioningClaimMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = query()

  // Operation name
  override fun name(): String = OPERATION_NAME

  // Unbuffered object adapter for the response data
  override fun adapter(): Adapter<Data> = TempProvisioningClaimAdapter.obj()

  // This operation has no variables to write
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  // Root "data" field with its selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", OperationInputs.mutationType).selections(selections.CreateTempProvisioningClaimMutation.selections).build()

  data class Data(
    val createTempProvisioningClaim: CreateTempProvisioningClaim?
  ) : Mutation.Data

  /**
   * tempProvisioningClaimCert is typed Any?, so callers must inspect or cast it before use, and it
   * is null when the server returns none.
   */
  data class CreateTempProvisioningClaim(
    val tempProvisioningClaimCert: Any?
  )

  /**
   * With no state, every instance equals any other instance of the exact same class, and hashCode
   * hashes the class so equal objects share a hash.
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
