/*
 * Turns one page of the getMeterReadingsElectricity query result into Kotlin objects and back.
 * Data holds a nullable connection, and the connection adapter reads a required edges list and a
 * required pageInfo. Each edge holds a nullable node, and the node adapter reads one reading with
 * a required timestamp and value plus five nullable fields. Each fromJson loops over selectName,
 * stores what it reads in local variables, and builds its object once the loop ends, calling
 * missingField for any required field still null. Each toJson writes every field in the order of
 * its name list.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetMeterReadingsElectricityQuery
import app.graphql2.DateTimeScalar
import kotlin.time.Instant

/**
 * Data of getMeterReadingsElectricity: one page of electricityMeterReadings.
 */
object ElectricityMeterReadingsAdapter : Adapter<GetMeterReadingsElectricityQuery.Data> {
    private val RESPONSE_NAMES = listOf("electricityMeterReadings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeterReadingsElectricityQuery.Data {
        var electricityMeterReadings: GetMeterReadingsElectricityQuery.ElectricityMeterReadings? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null here yields Data(null) without reaching the connection adapter.
                // obj() handles the braces of the nested object.
                0 -> electricityMeterReadings = ElectricityMeterReadingsConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMeterReadingsElectricityQuery.Data(electricityMeterReadings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeterReadingsElectricityQuery.Data) {
        writer.name("electricityMeterReadings")
        ElectricityMeterReadingsConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.electricityMeterReadings)
    }
}

/**
 * Reads the connection object of the page. Both fields are required: edges may be an empty list,
 * but a response without the edges or pageInfo key fails with missingField instead of producing a
 * partial connection.
 */
object ElectricityMeterReadingsConnectionAdapter : Adapter<GetMeterReadingsElectricityQuery.ElectricityMeterReadings> {
    private val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeterReadingsElectricityQuery.ElectricityMeterReadings {
        var edges: List<GetMeterReadingsElectricityQuery.Edge>? = null
        var pageInfo: GetMeterReadingsElectricityQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads the JSON array one edge object at a time, in array order. For
                // example, [{"node":null},{"node":{...}}] gives two Edge values, the first with a
                // null node.
                0 -> edges = ElectricityMeterReadingEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ElectricityMeterPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns no value, so the ?: either passes the read value on or ends the
        // read with an error that names the missing key.
        return GetMeterReadingsElectricityQuery.ElectricityMeterReadings(
            edges = edges ?: missingField(reader, "edges"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeterReadingsElectricityQuery.ElectricityMeterReadings) {
        writer.name("edges")
        ElectricityMeterReadingEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        ElectricityMeterPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

/**
 * Reads one edge, which wraps a single node. A missing or null node gives Edge(null), so code that
 * walks edges must handle empty slots.
 */
object ElectricityMeterReadingEdgeAdapter : Adapter<GetMeterReadingsElectricityQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeterReadingsElectricityQuery.Edge {
        var node: GetMeterReadingsElectricityQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = ElectricityMeterReadingNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMeterReadingsElectricityQuery.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeterReadingsElectricityQuery.Edge) {
        writer.name("node")
        ElectricityMeterReadingNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

object ElectricityMeterReadingNodeAdapter : Adapter<GetMeterReadingsElectricityQuery.Node> {
    /**
     * There are seven names. Each one's index is the number of its branch in fromJson, and toJson
     * writes them in this same order.
     */
    private val RESPONSE_NAMES = listOf("readAt", "value", "registerObisCode", "typeOfRead", "registerType", "origin", "meterId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeterReadingsElectricityQuery.Node {
        // All locals start null so the code after the loop can tell which keys were absent. A key
        // that appears twice keeps the later value.
        var readAt: Instant? = null
        var value: String? = null
        var registerObisCode: String? = null
        var typeOfRead: String? = null
        var registerType: String? = null
        var origin: String? = null
        var meterId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // readAt uses the Instant adapter registered for DateTimeScalar.type, without
                // nullable(), matching the required check below.
                0 -> readAt = customScalarAdapters.responseAdapterFor<Instant>(DateTimeScalar.type).fromJson(reader, customScalarAdapters)
                // value is read as a required String, not a number. The optional fields after it
                // go through NullableStringAdapter and NullableIntAdapter and stay null when
                // absent.
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> registerObisCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeOfRead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> registerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> meterId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only readAt and value are enforced. For example, a node with just readAt and value
        // present builds with all five other fields null.
        return GetMeterReadingsElectricityQuery.Node(
            readAt = readAt ?: missingField(reader, "readAt"),
            value = value ?: missingField(reader, "value"),
            registerObisCode = registerObisCode,
            typeOfRead = typeOfRead,
            registerType = registerType,
            origin = origin,
            meterId = meterId,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeterReadingsElectricityQuery.Node) {
        writer.name("readAt")
        customScalarAdapters.responseAdapterFor<Instant>(DateTimeScalar.type).toJson(writer, customScalarAdapters, value.readAt)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("registerObisCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.registerObisCode)
        writer.name("typeOfRead")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeOfRead)
        writer.name("registerType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.registerType)
        writer.name("origin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
        writer.name("meterId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}

/**
 * Reads pageInfo: endCursor may be null or absent, while hasNextPage must be present or the read
 * fails with missingField.
 */
object ElectricityMeterPageInfoAdapter : Adapter<GetMeterReadingsElectricityQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeterReadingsElectricityQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMeterReadingsElectricityQuery.PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeterReadingsElectricityQuery.PageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
