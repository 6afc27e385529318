/*
 * Two adapters, identical apart from their target types, read the name-and-screenData fragments of
 * a cyvoNex screen. Neither one opens or closes a JSON object. Each reads keys from an object its
 * caller has already entered, and writes names into an object its caller has opened. Only name is
 * required; screenData may be null or absent.
 */
package app.graphql.adapter

import app.account.models.GetCyvoNexQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The `... on ComponentListType { name screenData }` fragment of a cyvoNex screen, read from the
 * same object as its __typename.
 */
object OnComponentListTypeAdapter : Adapter<GetCyvoNexQuery.OnComponentListType> {
    /**
     * The index that selectName returns is the position in this list: 0 for name, 1 for
     * screenData.
     */
    private val RESPONSE_NAMES = listOf("name", "screenData")

    /**
     * Reads until selectName returns an index other than 0 or 1. A missing name then throws
     * through missingField, while a missing screenData gives null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCyvoNexQuery.OnComponentListType {
        var name: String? = null
        var screenData: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> screenData = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCyvoNexQuery.OnComponentListType(
            name = name ?: missingField(reader, "name"),
            screenData = screenData,
        )
    }

    /**
     * Writes name and then screenData, with screenData as an explicit null when it has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCyvoNexQuery.OnComponentListType) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("screenData")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenData)
    }
}

/**
 * The `... on GenericCyvoNex { name screenData }` fragment of a cyvoNex screen, read from the same
 * object as its __typename.
 */
object OnGenericCyvoNexAdapter : Adapter<GetCyvoNexQuery.OnGenericCyvoNex> {
    /**
     * The key order is the same as in OnComponentListTypeAdapter, and both when blocks depend on
     * it.
     */
    private val RESPONSE_NAMES = listOf("name", "screenData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCyvoNexQuery.OnGenericCyvoNex {
        var name: String? = null
        var screenData: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> screenData = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCyvoNexQuery.OnGenericCyvoNex(
            name = name ?: missingField(reader, "name"),
            screenData = screenData,
        )
    }

    /**
     * Mirrors OnComponentListTypeAdapter.toJson, including the explicit null for screenData.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCyvoNexQuery.OnGenericCyvoNex) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("screenData")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenData)
    }
}
