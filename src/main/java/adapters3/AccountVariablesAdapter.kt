/*
 * Writes the product-code query's variables as named JSON fields in a fixed order (accountNumber,
 * agreementId, then now) into an object the caller has already opened.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package adapters3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetProductCodeForAgreementQuery

object AccountVariablesAdapter {
  fun writeVariables(writer: JsonWriter, value: GetProductCodeForAgreementQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues : Boolean) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("agreementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)

    // now is written by the adapter named here, not by StringAdapter, so its JSON form is decided
    // there.
    writer.name("now")
    J4.a_2.a.toJson(writer, customScalarAdapters, value.now)
  }
}
