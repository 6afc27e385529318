/*
 * Reads and writes the top-level data of the OCPP credentials mutation, one
 * updateSelveNexOCPPCredentials entry whose contents go to OcppCredentialsAdapter.
 */
package app.selvenex.adapters

import app.graphql.queries.SelveNexOCPPCredentialsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Top-level data of the OCPP credentials mutation. updateSelveNexOCPPCredentials may be null,
 * while OcppCredentialsAdapter requires its inner fields.
 */
object UpdateOcppCredentialsDataAdapter : Adapter<SelveNexOCPPCredentialsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelveNexOCPPCredentialsMutation.Data {
        var _updateSelveNexOCPPCredentials: SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes OcppCredentialsAdapter parse inside the nested object, and
                // nullable() returns null for a JSON null without calling that adapter.
                0 -> _updateSelveNexOCPPCredentials = OcppCredentialsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key is missing, the local stays null. A missing key and an explicit null
        // therefore give the same Data, and neither is an error at this level.
        return SelveNexOCPPCredentialsMutation.Data(
            updateSelveNexOCPPCredentials = _updateSelveNexOCPPCredentials
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelveNexOCPPCredentialsMutation.Data) {
        writer.name("updateSelveNexOCPPCredentials")
        // A null value is written as JSON null, so the key is present in every output.
        OcppCredentialsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateSelveNexOCPPCredentials)
    }

    private val RESPONSE_NAMES = listOf("updateSelveNexOCPPCredentials")
}
