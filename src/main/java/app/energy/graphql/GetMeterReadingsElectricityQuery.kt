/*
 * Builds an Apollo GraphQL query that fetches one page of electricity meter readings for an
 * account and meter. The page size is fixed at 20, and the page starts after an optional cursor.
 * The request follows the same path as the other query classes: id, document and name give the
 * request text, and AccountMeterCursorInputWriter writes the three variables.
 * ElectricityMeterReadingsAdapter parses the result into Data. The response's pageInfo holds an
 * endCursor and a hasNextPage flag, and that endCursor can be passed as the cursor of a new
 * instance to get the next page.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AccountMeterCursorInputWriter
import app.graphql.adapter2.ElectricityMeterReadingsAdapter
import app.graphql2.QueryOperation
import graphql.queries.ElectricityMeterReadingsQuery

class GetMeterReadingsElectricityQuery(val accountNumber: String, val meterId: String, val cursor: String?) : Query<GetMeterReadingsElectricityQuery.Data> {
        companion object {
                /**
                 * The minimal GraphQL request document used to fetch `getMeterReadingsElectricity`
                 */
                val OPERATION_DOCUMENT: String = "query getMeterReadingsElectricity(\$accountNumber: String!, \$meterId: ID!, \$cursor: String) { electricityMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { readAt value registerObisCode typeOfRead registerType origin meterId } } pageInfo { endCursor hasNextPage } } }"

                val OPERATION_ID: String = "f405b448baef3b29beeffe84efd2299122d64546a69af498c99d9bd96a3d1566"

                val OPERATION_NAME: String = "getMeterReadingsElectricity"
        }

        override fun id(): String = OPERATION_ID

        override fun document(): String = OPERATION_DOCUMENT

        override fun name(): String = OPERATION_NAME

        override fun adapter(): Adapter<Data> = ElectricityMeterReadingsAdapter.obj()

        override fun serializeVariables(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                withDefaultValues: Boolean
        ) = AccountMeterCursorInputWriter.writeGetMeterReadingsElectricityQueryVariableValues(writer, this, customScalarAdapters, withDefaultValues)

        override fun rootField(): CompiledField = CompiledField.Builder("data", QueryOperation.queryType).selections(ElectricityMeterReadingsQuery.selections).build()

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetMeterReadingsElectricityQuery) return false

                if (accountNumber != other.accountNumber) return false
                if (meterId != other.meterId) return false
                // The cursor takes part in equality, so each page is a separate query even when
                // the account and meter are the same.
                if (cursor != other.cursor) return false

                return true
        }

        override fun hashCode(): Int {
                var result = accountNumber.hashCode()
                result = 31 * result + meterId.hashCode()
                // A null cursor adds 0, e.g. for the first page the hash is 31 * (31 *
                // accountNumber.hashCode() + meterId.hashCode()).
                result = 31 * result + (cursor?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String = "GetMeterReadingsElectricityQuery(accountNumber=$accountNumber, meterId=$meterId, cursor=$cursor)"

        data class Data(val electricityMeterReadings: ElectricityMeterReadings?) : Query.Data

        /**
         * edges and pageInfo are non-null here, but the whole ElectricityMeterReadings object can
         * still be null in Data.
         */
        data class ElectricityMeterReadings(val edges: List<Edge>, val pageInfo: PageInfo)

        data class Edge(val node: Node?)

        /**
         * meterId is typed Int? in each node, even though the query variable is passed as a String
         * ID.
         */
        data class Node(val readAt: kotlin.time.Instant, val value: String, val registerObisCode: String?, val typeOfRead: String?, val registerType: String?, val origin: String?, val meterId: Int?)

        /**
         * hasNextPage false marks the last page. endCursor may be null, for example on an empty
         * page.
         */
        data class PageInfo(val endCursor: String?, val hasNextPage: Boolean)
}
