/*
 * Converts the data of the temporary provisioning claim mutation. Its single field,
 * "createTempProvisioningClaim", is parsed and written by ProvisioningClaimCertAdapter inside
 * obj() and nullable(). No field is required, so an empty object yields Data with a null claim.
 */
package app.graphql.adapters2

import mutations.CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim
import mutations.CreateTempProvisioningClaimMutation.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the temporary provisioning claim mutation data. */
object TempProvisioningClaimAdapter : Adapter<Data> {
  /** Reads the created temporary provisioning claim. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var createTempProvisioningClaim: CreateTempProvisioningClaim? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only the name at index 0 is read; the loop stops on any other selectName result.
        0 -> createTempProvisioningClaim = ProvisioningClaimCertAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      createTempProvisioningClaim = createTempProvisioningClaim
    )
  }

  /** Writes the created temporary provisioning claim back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("createTempProvisioningClaim")
    // Writes the same name read in fromJson, keeping the output in the shape the parser accepts.
    ProvisioningClaimCertAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createTempProvisioningClaim)
  }

  private val RESPONSE_NAMES = listOf("createTempProvisioningClaim")
}
