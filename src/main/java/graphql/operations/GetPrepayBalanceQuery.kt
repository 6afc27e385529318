/*
 * Describes the GetPrepayBalance query, whose only variable is deviceId.
 * DeviceIdVariablesSerializer writes that variable, and PrepayBalanceSnapshotDataAdapter decodes
 * the reply into Data. The file-level opt-in is needed because the snapshot's timestamp uses
 * kotlin.time.Instant, which is marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.graphql.adapter3.DeviceIdVariablesSerializer
import app.graphql.adapter3.PrepayBalanceSnapshotDataAdapter
import app.graphql3.PrepayBalanceSnapshotFields
import graphql.types.QueryType

data class GetPrepayBalanceQuery(val deviceId: String) :
    Query<GetPrepayBalanceQuery.Data> {
    data class Data(
        val prepayBalanceSnapshot: PrepayBalanceSnapshot?
    ) : Query.Data

    /**
     * Credit and debt arrive as separate non-negative-named pence counts in Int, and the snapshot
     * itself may be null in Data.
     */
    data class PrepayBalanceSnapshot(
        val creditInPence: Int,
        val debtInPence: Int,
        val timestamp: Instant
    )

    override fun adapter(): Adapter<Data> = PrepayBalanceSnapshotDataAdapter.obj()

    override fun id(): String = "bc3c6808324e85a3b3c1dba2797cb59eef5168cc006f22cb200e2f2a5fca360d"

    override fun document(): String = Document.document

    override fun name(): String = "GetPrepayBalance"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        DeviceIdVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type).selections(PrepayBalanceSnapshotFields.selections2).build()
    }

    companion object Document {
        /**
         * The document aliases asAt as timestamp, so the response key matches the timestamp
         * property that the adapter fills.
         */
        val document: String
            get() = "query GetPrepayBalance(\$deviceId: String!) { prepayBalanceSnapshot(deviceId: \$deviceId) { creditInPence debtInPence timestamp: asAt } }"
    }
}
