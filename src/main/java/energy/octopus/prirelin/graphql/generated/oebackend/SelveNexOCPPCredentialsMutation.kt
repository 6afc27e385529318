/*
 * Describes a GraphQL mutation that takes one device UUID, asks the server to update that device's
 * OCPP credentials, and returns the charge point id, authorization key and central system URL. The
 * Apollo runtime sends the document text or its id, calls serializeVariables() to write
 * deviceUUID, and parses the reply into Data through adapter(). rootField() gives the runtime the
 * selection tree it walks when caching the result.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CredentialsDataAdapter
import unnamed.CredentialsVariablesAdapter
import unnamed.StringType
import unnamed.UpdateCredentialsAdapter

data class SelveNexOCPPCredentialsMutation(
    val deviceUUID: String,
) : Mutation<SelveNexOCPPCredentialsMutation.Data> {
  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  /**
   * The id is the same for every instance, because it names the operation and not its deviceUUID.
   */
  override fun id(): String {
    return "255e8886d69e5b36ad3971d00c9b188191c9ccf9a0891f8ae450dea6cfdcd9fb"
  }

  override fun document(): String {
    return Document.getDocument()
  }

  override fun name(): String {
    return "SelveNexOCPPCredentials"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // Passing this lets the adapter read deviceUUID; withDefaultValues is passed on unchanged.
    CredentialsVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  object Document {
    /**
     * The dollar signs are escaped so Kotlin keeps $deviceUUID as literal text instead of
     * interpolating it; ID! makes the variable required.
     */
    fun getDocument(): String = "mutation SelveNexOCPPCredentials(\$deviceUUID: ID!) { updateSelveNexOCPPCredentials(deviceUUID: \$deviceUUID) { __typename chargePointId authorizationKey centralSystemUrl } }"
  }

  /**
   * Null when the server returns null for the mutation field, so callers must check it before
   * reading any credential.
   */
  data class Data(
    val updateSelveNexOCPPCredentials: UpdateSelveNexOCPPCredentials?,
  ) : Mutation.Data

  data class UpdateSelveNexOCPPCredentials(
    val __typename: String,
    val chargePointId: String,
    val authorizationKey: String,
    val centralSystemUrl: String,
  )

  companion object {
    private val ADAPTER: Adapter<Data> = CredentialsDataAdapter.INSTANCE.obj()

    /**
     * These selections must mirror the fields named in the document, or responses will not map
     * onto UpdateSelveNexOCPPCredentials.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.Companion.getType()).selections(UpdateCredentialsAdapter.INSTANCE.getSelections()).build()
  }
}
