/*
 * Converts the result of CreateTempProvisioningClaimMutation, a single tempProvisioningClaimCert
 * value, between JSON and the CreateTempProvisioningClaim model. The value is kept as Any? with no
 * typed shape. Whatever JSON sits under the key is read as-is and written back through the same
 * adapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateTempProvisioningClaimMutation

object ProvisioningClaimCertAdapter :
    Adapter<CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim> {
    /**
     * With only one name, selectName yields 0 for tempProvisioningClaimCert, and any other result
     * ends the loop.
     */
    private val RESPONSE_NAMES = listOf("tempProvisioningClaimCert")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim {
        // The type is Any? because NullableAnyAdapter can yield a string, number, boolean, list,
        // map or null, depending on the JSON under the key.
        var tempProvisioningClaimCert: Any? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // The field is read and written with NullableAnyAdapter, and no null check follows.
                0 -> tempProvisioningClaimCert = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key and an explicit null both give tempProvisioningClaimCert = null.
        return CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim(
            tempProvisioningClaimCert = tempProvisioningClaimCert,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim,
    ) {
        // NullableAnyAdapter writes whatever structure the Any? value holds, or JSON null.
        writer.name("tempProvisioningClaimCert")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tempProvisioningClaimCert)
    }
}
