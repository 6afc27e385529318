/*
 * Converts GetLedgerStatementsQuery.Ledger, holding an optional account number, an optional
 * statements connection and the required __typename. The statements object is delegated to
 * ConnectionAdapter as a nested object, and the other two fields use the plain string adapters.
 */
package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StatementsAdapter : Adapter<GetLedgerStatementsQuery.Ledger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerStatementsQuery.Ledger {
        var number: String? = null
        var statements: GetLedgerStatementsQuery.Statements? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the whole nested statements object with ConnectionAdapter;
                // nullable() lets it be JSON null, and an absent key also leaves statements null.
                1 -> statements = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Of the three fields only __typename is required; a response without it makes
        // missingField throw.
        return GetLedgerStatementsQuery.Ledger(
            number = number,
            statements = statements,
            __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetLedgerStatementsQuery.Ledger,
    ) {
        // Writes number, statements and __typename in responseNames order, emitting JSON null for
        // a null number or statements.
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("statements")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.statements)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val responseNames: List<String> = listOf(
        "number",
        "statements",
        "__typename"
    )
}
