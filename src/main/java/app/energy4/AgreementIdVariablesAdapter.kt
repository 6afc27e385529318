package app.energy4

import M4.CustomScalarAdapters
import M4.StringAdapter
import Q4.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery

object AgreementIdVariablesAdapter {
    /**
     * Writes only agreementId; withDefaultValues is not read.
     */
    fun write(writer: JsonWriter, value: GetWelvaRiaForAgreementQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = writer.run {
        name("agreementId")
        StringAdapter.toJson(this, customScalarAdapters, value.agreementId)
    }
}
