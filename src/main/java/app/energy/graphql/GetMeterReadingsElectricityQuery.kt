package app.energy.graphql

import M4.C_2
import M4.Z_2
import M4.d
import app.graphql.adapter2.AccountMeterCursorInputWriter
import app.graphql.adapter2.ElectricityMeterReadingsAdapter
import app.graphql2.QueryOperation
import graphql.queries.ElectricityMeterReadingsQuery

/**
 * cursor is null for the first page. Pass the previous page's pageInfo.endCursor to fetch the next
 * page.
 */
class GetMeterReadingsElectricityQuery(val accountNumber: String, val meterId: String, val cursor: String?) : Z_2<GetMeterReadingsElectricityQuery.Data> {
        companion object {
                /**
                 * The minimal GraphQL request document used to fetch `getMeterReadingsElectricity`
                 */
                val OPERATION_DOCUMENT: String = "query getMeterReadingsElectricity(\$accountNumber: String!, \$meterId: ID!, \$cursor: String) { electricityMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { readAt value registerObisCode typeOfRead registerType origin meterId } } pageInfo { endCursor hasNextPage } } }"

                val OPERATION_ID: String = "f405b448baef3b29beeffe84efd2299122d64546a69af498c99d9bd96a3d1566"

                val OPERATION_NAME: String = "getMeterReadingsElectricity"
        }

        override fun b(): String = OPERATION_ID

        override fun c(): String = OPERATION_DOCUMENT

        override fun f(): String = OPERATION_NAME

        override fun a(): M4.a_2<Data> = ElectricityMeterReadingsAdapter.d()

        override fun d(
                writer: Q4.g_2,
                customScalarAdapters: C_2,
                withDefaultValues: Boolean
        ) = AccountMeterCursorInputWriter.writeGetMeterReadingsElectricityQueryVariableValues(writer, this, customScalarAdapters, withDefaultValues)

        override fun e(): M4.t = M4.t.a_2("data", QueryOperation.queryType).e(ElectricityMeterReadingsQuery.selections).c()

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetMeterReadingsElectricityQuery) return false

                if (accountNumber != other.accountNumber) return false
                if (meterId != other.meterId) return false
                // cursor takes part in equality, so each page is a distinct query even for the
                // same account and meter.
                if (cursor != other.cursor) return false

                return true
        }

        override fun hashCode(): Int {
                var result = accountNumber.hashCode()
                result = 31 * result + meterId.hashCode()
                // A null cursor contributes 0, so the first page hashes as 31 * (31 *
                // hash(accountNumber) + hash(meterId)).
                result = 31 * result + (cursor?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String = "GetMeterReadingsElectricityQuery(accountNumber=$accountNumber, meterId=$meterId, cursor=$cursor)"

        data class Data(val electricityMeterReadings: ElectricityMeterReadings?) : Z_2.a_2

        data class ElectricityMeterReadings(val edges: List<Edge>, val pageInfo: PageInfo)

        data class Edge(val node: Node?)

        data class Node(val readAt: kotlin.time.Instant, val value: String, val registerObisCode: String?, val typeOfRead: String?, val registerType: String?, val origin: String?, val meterId: Int?)

        /**
         * Keep requesting pages only while hasNextPage is true. endCursor may be null.
         */
        data class PageInfo(val endCursor: String?, val hasNextPage: Boolean)
}
