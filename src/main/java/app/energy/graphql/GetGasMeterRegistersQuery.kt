package app.energy.graphql

import M4.C_2
import M4.Z_2
import M4.d
import app.graphql.adapter2.AccountMeterInputWriter
import app.graphql.adapter2.GasMeterReadingsByRegisterAdapter
import app.graphql2.QueryOperation
import graphql.queries.GasMeterReadingsByRegisterQuery

/**
 * Two instances are equal and hash alike exactly when accountNumber and meterId match, so they
 * identify the same request.
 */
class GetGasMeterRegistersQuery(val accountNumber: String, val meterId: String) : Z_2<GetGasMeterRegistersQuery.Data> {
        companion object {
                /**
                 * The minimal GraphQL request document used to fetch `getGasMeterRegisters`
                 */
                val OPERATION_DOCUMENT: String = "query getGasMeterRegisters(\$accountNumber: String!, \$meterId: ID!) { gasMeterReadingsByRegister(accountNumber: \$accountNumber, meterId: \$meterId) { registers { obisCode activeFrom activeTo readings(first: 1) { edges { node { readAt value } } } } } }"

                val OPERATION_ID: String = "377170b29f45eceeba6c062619fe22f636b4fb1b4acd70a771a160affd28e06a"

                val OPERATION_NAME: String = "getGasMeterRegisters"
        }

        override fun b(): String = OPERATION_ID

        override fun c(): String = OPERATION_DOCUMENT

        override fun f(): String = OPERATION_NAME

        override fun a(): M4.a_2<Data> = GasMeterReadingsByRegisterAdapter.d()

        override fun d(
                writer: Q4.g_2,
                customScalarAdapters: C_2,
                withDefaultValues: Boolean
        ) = AccountMeterInputWriter.writeGetGasMeterRegistersQueryVariableValues(writer, this, customScalarAdapters, withDefaultValues)

        override fun e(): M4.t = M4.t.a_2("data", QueryOperation.queryType).e(GasMeterReadingsByRegisterQuery.selections).c()

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetGasMeterRegistersQuery) return false

                if (accountNumber != other.accountNumber) return false
                if (meterId != other.meterId) return false

                return true
        }

        override fun hashCode(): Int {
                var result = accountNumber.hashCode()
                // Hash is 31 * hash(accountNumber) + hash(meterId), built from the same fields
                // equals compares.
                result = 31 * result + meterId.hashCode()
                return result
        }

        override fun toString(): String = "GetGasMeterRegistersQuery(accountNumber=$accountNumber, meterId=$meterId)"

        data class Data(val gasMeterReadingsByRegister: GasMeterReadingsByRegister?) : Z_2.a_2

        data class GasMeterReadingsByRegister(val registers: List<Register>?)

        /**
         * Every field is nullable, so obisCode, either active date or readings may be absent for a
         * register.
         */
        data class Register(val obisCode: String?, val activeFrom: kotlinx.datetime.LocalDate?, val activeTo: kotlinx.datetime.LocalDate?, val readings: Readings?)

        data class Readings(val edges: List<Edge>) {
                fun getEdgesCopy(): List<Edge> = (edges).filterNotNull()
        }

        data class Edge(val node: Node?)

        /**
         * readAt and value are non-null, so any node present in the response always has both.
         */
        data class Node(val readAt: kotlin.time.Instant, val value: String)
}
