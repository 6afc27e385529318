/*
 * Converts the result of the OCPP credentials update between JSON and
 * SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials, which has three required strings.
 * fromJson gathers each field into a nullable local and builds the object only once the loop ends.
 * toJson writes the three names in a fixed order inside an object its caller opens, such as the
 * obj() wrapper in UpdateOcppCredentialsDataAdapter.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.StringAdapter
import app.graphql.queries.SelveNexOCPPCredentialsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OcppCredentialsAdapter : Adapter<SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials {
        var _chargePointId: String? = null
        var _authorizationKey: String? = null
        var _centralSystemUrl: String? = null
        while(true) {
            // Branch numbers are positions in RESPONSE_NAMES, so reordering that list without
            // renumbering would store values in the wrong fields. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _chargePointId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _authorizationKey = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _centralSystemUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field is required: if one never appeared, its local is still null and missingField
        // aborts the parse. Empty strings, however, pass.
        return SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials(
            chargePointId = _chargePointId ?: missingField(reader, "chargePointId"),
            authorizationKey = _authorizationKey ?: missingField(reader, "authorizationKey"),
            centralSystemUrl = _centralSystemUrl ?: missingField(reader, "centralSystemUrl")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelveNexOCPPCredentialsMutation.UpdateSelveNexOCPPCredentials) {
        writer.name("chargePointId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargePointId)
        writer.name("authorizationKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.authorizationKey)
        writer.name("centralSystemUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.centralSystemUrl)
    }

    private val RESPONSE_NAMES = listOf("chargePointId", "authorizationKey", "centralSystemUrl")
}
