/*
 * Converts one consent node of the meter-consents query between JSON and
 * GetMeterConsentsQuery.Node. The node pairs a DateTime field, validTo, with a consents object
 * that ConsumptionDataFlagsAdapter reads and writes. NodeResponseAdapter2 calls this adapter for
 * each edge's node. The opt-in is needed because kotlin.time.Instant, the type of validTo, is
 * marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.api.nullable
import kotlin.time.Instant
import app.agreements.GetMeterConsentsQuery
import app.graphql.api.forNullable
import app.graphql.scalars.DateTimeAdapter

object ConsentNodeAdapter : Adapter<GetMeterConsentsQuery.Node> {
    /**
     * The position of each name in this list is the index selectName returns, so the list must
     * stay aligned with the when branches in fromJson: 0 is validTo and 1 is consents.
     */
    val RESPONSE_NAMES: List<String> = listOf("validTo", "consents")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMeterConsentsQuery.Node {
        var validTo: Instant? = null
        var consents: GetMeterConsentsQuery.Consents? = null
        // Fields may arrive in any order, and either one may be absent. An absent field stays
        // null, so an input of {"consents": null} yields Node(null, null). Any selectName result
        // other than 0 or 1 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    validTo =
                        nullable(
                            DateTimeAdapter,
                        ).fromJson(
                            reader,
                            customScalarAdapters,
                        )

                1 ->
                    consents =
                        nullable(
                            forNullable(
                                ConsumptionDataFlagsAdapter,
                                false,
                            ),
                        ).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return GetMeterConsentsQuery.Node(
            validTo,
            consents,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Node,
    ) {
        writer.name("validTo")
        nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.validTo)
        writer.name("consents")
        nullable(forNullable(ConsumptionDataFlagsAdapter, false)).toJson(writer, customScalarAdapters, value.consents)
    }
}
