/*
 * Serializes ProvisioningClaimRequestParameters as four required string fields for a request and
 * never deserializes them. The fields go out in a fixed order (euid, timestamp, nonce, signature),
 * each through StringAdapter with no change to the values.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ProvisioningClaimRequestParameters

object SignedRequestAdapter : Adapter<ProvisioningClaimRequestParameters> {
  /**
   * Any attempt to read this type from a response throws IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ProvisioningClaimRequestParameters = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProvisioningClaimRequestParameters,
  ) {
    writer.name("euid")
    StringAdapter.toJson(writer, customScalarAdapters, value.euid)
    writer.name("timestamp")
    StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("nonce")
    StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
    // The signature is copied as given; this adapter neither computes nor checks it.
    writer.name("signature")
    StringAdapter.toJson(writer, customScalarAdapters, value.signature)
  }
}
