/*
 * Serializes the agreementId variable of GetWelvaRiaForGasBrisaTecQuery as a required string
 * field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery

public object AgreementInputWriter {
    /**
     * Writes only the name and value, so the caller must already have begun the enclosing JSON
     * object.
     */
    public fun writeAgreementId(
        writer: JsonWriter,
        `value`: GetWelvaRiaForGasBrisaTecQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("agreementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
    }
}
