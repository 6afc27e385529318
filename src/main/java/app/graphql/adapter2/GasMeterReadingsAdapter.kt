/*
 * Turns one page of the gas meter readings query into Kotlin objects and back, with the same shape
 * as the electricity page. The root adapter reads gasMeterReadings as a nullable connection, and
 * the connection requires edges and pageInfo. Each edge holds a nullable node, and a node needs
 * readAt and value plus four optional fields. Every fromJson gathers values in local variables
 * during the selectName loop and builds its object only afterwards, so required checks run once
 * the object has been read. Every toJson writes its keys in name-list order, nulls included.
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
import app.energy.graphql.GasMeterReadingsQuery
import app.graphql2.DateTimeScalar
import kotlin.time.Instant

/**
 * Data of getMeterReadingsGas: one page of gasMeterReadings.
 */
object GasMeterReadingsAdapter : Adapter<GasMeterReadingsQuery.Data> {
    private val RESPONSE_NAMES = listOf("gasMeterReadings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadingsQuery.Data {
        var gasMeterReadings: GasMeterReadingsQuery.GasMeterReadingsConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null yields Data(null), and the connection adapter is not reached.
                0 -> gasMeterReadings = GasMeterReadingsConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GasMeterReadingsQuery.Data(gasMeterReadings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadingsQuery.Data) {
        writer.name("gasMeterReadings")
        GasMeterReadingsConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gasMeterReadings)
    }
}

/**
 * Connection of the gas page. An empty edges array is valid, but a missing edges or pageInfo key
 * ends the read with missingField.
 */
object GasMeterReadingsConnectionAdapter : Adapter<GasMeterReadingsQuery.GasMeterReadingsConnection> {
    private val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadingsQuery.GasMeterReadingsConnection {
        var edges: List<GasMeterReadingsQuery.GasMeterReadingEdge>? = null
        var pageInfo: GasMeterReadingsQuery.GasMeterPageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each array element is read as an edge object by GasMeterReadingEdgeAdapter, in
                // array order.
                0 -> edges = GasMeterReadingEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = GasMeterPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField has type Nothing, so the ?: either keeps the value or stops with an error
        // naming the key.
        return GasMeterReadingsQuery.GasMeterReadingsConnection(
            edges = edges ?: missingField(reader, "edges"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadingsQuery.GasMeterReadingsConnection) {
        writer.name("edges")
        GasMeterReadingEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        GasMeterPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

/**
 * An edge holds one node. For example, {"node": null} and {} both give GasMeterReadingEdge(null).
 */
object GasMeterReadingEdgeAdapter : Adapter<GasMeterReadingsQuery.GasMeterReadingEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadingsQuery.GasMeterReadingEdge {
        var node: GasMeterReadingsQuery.GasMeterReadingNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = GasMeterReadingNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GasMeterReadingsQuery.GasMeterReadingEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadingsQuery.GasMeterReadingEdge) {
        writer.name("node")
        GasMeterReadingNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

object GasMeterReadingNodeAdapter : Adapter<GasMeterReadingsQuery.GasMeterReadingNode> {
    /**
     * There are six names, one fewer than the electricity node: there is no registerType, so
     * neither fromJson nor toJson has a slot for it. Each index equals its branch number below.
     */
    private val RESPONSE_NAMES = listOf("readAt", "value", "registerObisCode", "typeOfRead", "origin", "meterId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadingsQuery.GasMeterReadingNode {
        // Each local starts null, which is how the checks after the loop detect an absent key. If
        // a key repeats, the later value wins.
        var readAt: Instant? = null
        var value: String? = null
        var registerObisCode: String? = null
        var typeOfRead: String? = null
        var origin: String? = null
        var meterId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The Instant adapter comes from customScalarAdapters for DateTimeScalar.type. It
                // is not wrapped in nullable(), in line with readAt being required.
                0 -> readAt = customScalarAdapters.responseAdapterFor<Instant>(DateTimeScalar.type).fromJson(reader, customScalarAdapters)
                // The reading's value is a required String, not a number.
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> registerObisCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeOfRead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> meterId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only readAt and value go through missingField. A node holding only these two keys builds
        // with registerObisCode, typeOfRead, origin and meterId all null.
        return GasMeterReadingsQuery.GasMeterReadingNode(
            readAt = readAt ?: missingField(reader, "readAt"),
            value = value ?: missingField(reader, "value"),
            registerObisCode = registerObisCode,
            typeOfRead = typeOfRead,
            origin = origin,
            meterId = meterId,
        )
    }

    /**
     * Writes six keys in the order of RESPONSE_NAMES, including the optional ones as JSON null, so
     * fromJson can read the output back into the same fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadingsQuery.GasMeterReadingNode) {
        writer.name("readAt")
        customScalarAdapters.responseAdapterFor<Instant>(DateTimeScalar.type).toJson(writer, customScalarAdapters, value.readAt)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("registerObisCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.registerObisCode)
        writer.name("typeOfRead")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeOfRead)
        writer.name("origin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
        writer.name("meterId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}

/**
 * Page info of the gas page: endCursor may be absent or null, but hasNextPage is required.
 */
object GasMeterPageInfoAdapter : Adapter<GasMeterReadingsQuery.GasMeterPageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadingsQuery.GasMeterPageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GasMeterReadingsQuery.GasMeterPageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadingsQuery.GasMeterPageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
