/*
 * Serialises the variables of GetWelvaRiaForAgreementQuery into a JSON writer as a single
 * agreementId entry, whose non-null string value is written by StringAdapter inside writer.run.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery

object AgreementIdVariablesAdapter {
    fun write(writer: JsonWriter, value: GetWelvaRiaForAgreementQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = writer.run {
        name("agreementId")
        StringAdapter.toJson(this, customScalarAdapters, value.agreementId)
    }
}
