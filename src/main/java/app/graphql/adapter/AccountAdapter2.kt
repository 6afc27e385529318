/*
 * Converts a ledger object of the ledgers query between JSON and GetLedgersQuery.Ledger. fromJson
 * collects nine fields into local variables as their names arrive, in any order, then builds the
 * model. The agreements value is passed to EdgesAdapter2, which reads each of its edges through
 * AccountEdgeAdapter2. toJson writes the same nine names back in a fixed order. Only __typename is
 * required; every other field may be absent or null and stays null in the model.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.Ledger with its agreements connection and scalar fields
object AccountAdapter2 : Adapter<GetLedgersQuery.Ledger> {
    /**
     * When reached through obj(), the enclosing JSON object has already been opened, so this
     * method only reads name and value pairs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgersQuery.Ledger {
        // The local ledgers holds the agreements connection and is passed to the constructor as
        // agreements.
        var ledgers: GetLedgersQuery.LedgersAgreements? = null
        var name: String? = null
        var number: String? = null
        var ledgerType: String? = null
        var balance: Int? = null
        var acceptsPayments: Boolean? = null
        var supportsInvoices: Boolean? = null
        var supportsStatements: Boolean? = null
        var __typename: String? = null

        while (true) {
            // selectName gives the position of the next field name within this list, so each
            // branch number below must match the order of the names here; -1 marks the end of the
            // object and stops the loop.
            val index = reader.selectName(listOf("agreements", "name", "number", "ledgerType", "balance", "acceptsPayments", "supportsInvoices", "supportsStatements", "__typename"))
            when (index) {
                -1 -> break
                // The agreements value is nullable as a whole; obj() opens its JSON object before
                // EdgesAdapter2 reads the edges.
                0 -> ledgers = EdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> ledgerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // balance is read as a nullable Int, so a JSON null or an absent field leaves it
                // null.
                4 -> balance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> acceptsPayments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> supportsInvoices = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> supportsStatements = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // __typename uses the non-null StringAdapter, unlike the other scalars of this
                // object.
                8 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so an object without __typename never reaches the constructor; a
        // missing optional field only leaves its variable null.
        if (__typename == null) { missingField(reader, "__typename") }
        return GetLedgersQuery.Ledger(agreements = ledgers, name = name, number = number, ledgerType = ledgerType, balance = balance, acceptsPayments = acceptsPayments, supportsInvoices = supportsInvoices, supportsStatements = supportsStatements, __typename = __typename)
    }

    /**
     * Every field is written, nulls included, so a model whose optional fields are all null still
     * produces all nine names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgersQuery.Ledger) {
        writer.name("agreements")
        EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("ledgerType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ledgerType)
        writer.name("balance")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
        writer.name("acceptsPayments")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.acceptsPayments)
        writer.name("supportsInvoices")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsInvoices)
        writer.name("supportsStatements")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsStatements)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
