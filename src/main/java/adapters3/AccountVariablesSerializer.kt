/*
 * Writes the variables of GetWelvaRiaForBrisaTecQuery as named fields into a JSON object the
 * caller has already opened, in the fixed order accountNumber, agreementId, activeAt; it reads
 * nothing back.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package adapters3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.agreements.GetWelvaRiaForBrisaTecQuery

object AccountVariablesSerializer {
    fun writeVariables(writer: JsonWriter, value: GetWelvaRiaForBrisaTecQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("agreementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)

        writer.name("activeAt")
        // Only activeAt goes through nullable(), so a null activeAt is written as a JSON null.
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.activeAt)
    }
}
