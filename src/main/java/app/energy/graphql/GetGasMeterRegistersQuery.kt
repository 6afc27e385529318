/*
 * Builds an Apollo GraphQL query that fetches an account's gas meter registers, each with its
 * validity dates and at most one reading. Apollo takes the request text from id, document and
 * name, writes accountNumber and meterId through AccountMeterInputWriter in serializeVariables,
 * and parses the response into the nested Data classes through the adapter. rootField hands Apollo
 * the compiled field selections from GasMeterReadingsByRegisterQuery. equals and hashCode use only
 * the two variables, so two instances for the same account and meter compare equal.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AccountMeterInputWriter
import app.graphql.adapter2.GasMeterReadingsByRegisterAdapter
import app.graphql2.QueryOperation
import graphql.queries.GasMeterReadingsByRegisterQuery

class GetGasMeterRegistersQuery(val accountNumber: String, val meterId: String) : Query<GetGasMeterRegistersQuery.Data> {
        companion object {
                /**
                 * The minimal GraphQL request document used to fetch `getGasMeterRegisters`
                 */
                val OPERATION_DOCUMENT: String = "query getGasMeterRegisters(\$accountNumber: String!, \$meterId: ID!) { gasMeterReadingsByRegister(accountNumber: \$accountNumber, meterId: \$meterId) { registers { obisCode activeFrom activeTo readings(first: 1) { edges { node { readAt value } } } } } }"

                val OPERATION_ID: String = "377170b29f45eceeba6c062619fe22f636b4fb1b4acd70a771a160affd28e06a"

                val OPERATION_NAME: String = "getGasMeterRegisters"
        }

        override fun id(): String = OPERATION_ID

        override fun document(): String = OPERATION_DOCUMENT

        override fun name(): String = OPERATION_NAME

        override fun adapter(): Adapter<Data> = GasMeterReadingsByRegisterAdapter.obj()

        override fun serializeVariables(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                withDefaultValues: Boolean
        ) = AccountMeterInputWriter.writeGetGasMeterRegistersQueryVariableValues(writer, this, customScalarAdapters, withDefaultValues)

        override fun rootField(): CompiledField = CompiledField.Builder("data", QueryOperation.queryType).selections(GasMeterReadingsByRegisterQuery.selections).build()

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetGasMeterRegistersQuery) return false

                if (accountNumber != other.accountNumber) return false
                if (meterId != other.meterId) return false

                return true
        }

        override fun hashCode(): Int {
                // Folds the fields in the same order that equals compares them, so equal queries
                // always hash the same, e.g. 31 * accountNumber.hashCode() + meterId.hashCode().
                var result = accountNumber.hashCode()
                result = 31 * result + meterId.hashCode()
                return result
        }

        override fun toString(): String = "GetGasMeterRegistersQuery(accountNumber=$accountNumber, meterId=$meterId)"

        data class Data(val gasMeterReadingsByRegister: GasMeterReadingsByRegister?) : Query.Data

        data class GasMeterReadingsByRegister(val registers: List<Register>?)

        /**
         * Either date bound may be null, and so may the readings block, so callers must check each
         * one before use.
         */
        data class Register(val obisCode: String?, val activeFrom: kotlinx.datetime.LocalDate?, val activeTo: kotlinx.datetime.LocalDate?, val readings: Readings?)

        data class Readings(val edges: List<Edge?>) {
                /**
                 * Returns a new list without the null edges, e.g. [e1, null, e2] becomes [e1, e2].
                 * A node inside a kept edge can still be null.
                 */
                fun getEdgesCopy(): List<Edge> = (edges).filterNotNull()
        }

        data class Edge(val node: Node?)

        /**
         * readAt uses kotlin.time.Instant, which is why the file opts in to ExperimentalTime.
         * value is kept as the raw String from the response.
         */
        data class Node(val readAt: kotlin.time.Instant, val value: String)
}
