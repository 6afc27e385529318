package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of GetLegalDocumentsQuery.
 */
object AgreementInputAdapter {
    
    fun write(
        writer: JsonWriter,
        value: GetLegalDocumentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // All three are non-null and always written. agreementId goes out as a JSON number, the
        // other two as strings.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("agreementId")
        IntAdapter.toJson(writer, customScalarAdapters, value.agreementId)
        writer.name("productCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
    }
}
