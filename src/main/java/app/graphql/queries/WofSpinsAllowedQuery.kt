/*
 * Reads the fendaDexSpinsAllowed count for one account, for electricity and for gas, in a single
 * request. GraphQL aliases put the two results into separate electricity and gas fields of Data.
 * ElectricityAndGasAdapter reads the response, and AccountNumberWriter writes the only variable.
 * Electricity and Gas have the same shape but are separate classes, so they never compare equal to
 * each other.
 */
package app.graphql.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.config.flags.QuerySchema
import app.selvenex.adapters.AccountNumberWriter
import app.selvenex.adapters.ElectricityAndGasAdapter
import dalvoza.query.FendaDexQuery

/**
 * A single request asks twice for fendaDexSpinsAllowed, once for each fuel type.
 */
class WofSpinsAllowedQuery(val accountNumber: String) : Query<WofSpinsAllowedQuery.Data> {

    /**
     * Either alias can come back null on its own. A null result and a result whose spinsAllowed is
     * null both hash to 0, but they are not equal.
     */
    class Data(
        val electricity: Electricity?,
        val gas: Gas?,
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (electricity != other.electricity) return false
            if (gas != other.gas) return false

            return true
        }

        override fun hashCode(): Int {
            var result = electricity?.hashCode() ?: 0
            // For Electricity(3) with gas null, the hash is 3 * 31 + 0 = 93.
            result = 31 * result + (gas?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(electricity=$electricity, gas=$gas)"
        }
    }

    class Electricity(
        val spinsAllowed: Int?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Electricity) return false

            if (spinsAllowed != other.spinsAllowed) return false

            return true
        }

        override fun hashCode(): Int {
            // An Int hashes to itself, so spinsAllowed 0 and null both give 0, while equals still
            // tells them apart.
            return spinsAllowed ?: 0
        }

        override fun toString(): String {
            return "Electricity(spinsAllowed=$spinsAllowed)"
        }
    }

    class Gas(
        val spinsAllowed: Int?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Gas) return false

            if (spinsAllowed != other.spinsAllowed) return false

            return true
        }

        override fun hashCode(): Int {
            return spinsAllowed ?: 0
        }

        override fun toString(): String {
            return "Gas(spinsAllowed=$spinsAllowed)"
        }
    }

    // Wraps the response adapter, leaving its optional flag at the default value
    override fun adapter(): Adapter<Data> = ElectricityAndGasAdapter.obj()
    override fun id(): String = "a986b84e13358cd1c74adb2ffea3c57cf75d314e0f1655531eed503f8b501c2f"
    override fun document(): String = DOCUMENT
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // accountNumber is the only variable, since both fuel types are fixed literals in
        // DOCUMENT.
        AccountNumberWriter.writeAccountNumber(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // Cache reads and writes follow FendaDexQuery.rootSelections rather than DOCUMENT, so the
        // two need to list the same aliased fields.
        return CompiledField.Builder("data", QuerySchema.type).selections(FendaDexQuery.rootSelections).build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WofSpinsAllowedQuery) return false

        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    override fun toString(): String {
        return "GetWoFSpinsAllowedQuery(accountNumber=$accountNumber)"
    }

    override fun name(): String = "GetWoFSpinsAllowed"

    companion object {
        /**
         * The two aliased calls differ only in the fuelType literal. Adding a fuel type means a
         * new alias here, a new field in Data and a matching entry in the root selections.
         */
        val DOCUMENT: String
            get() = """query GetWoFSpinsAllowed(${'$'}accountNumber: String!) { electricity: fendaDexSpinsAllowed(accountNumber: ${'$'}accountNumber, fuelType: ELECTRICITY) { spinsAllowed } gas: fendaDexSpinsAllowed(accountNumber: ${'$'}accountNumber, fuelType: GAS) { spinsAllowed } }"""
    }
}
