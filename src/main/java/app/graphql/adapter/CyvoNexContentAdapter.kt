/*
 * Reads and writes the polymorphic cyvoNex object of GetCyvoNexQuery. fromJson first reads
 * __typename. Then, for each fragment whose possible type matches it, fromJson rewinds the reader
 * and lets that fragment's adapter read the same object again. toJson writes __typename followed
 * by each present fragment's fields, flat in the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import app.account.models.GetCyvoNexQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CyvoNexContentAdapter : Adapter<GetCyvoNexQuery.CyvoNex> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetCyvoNexQuery.CyvoNex {
        // Only __typename is selected on this first pass, and the loop stops at any other result
        // of selectName.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename raises IllegalStateException here rather than going through
        // missingField.
        if (typename == null) throw IllegalStateException("__typename was not found")

        val onComponentListType = if (possibleTypes("ComponentListType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind restarts the object from its first key so the fragment adapter sees every
            // field. It needs a buffered reader, which CyvoNexAdapter supplies through
            // obj(true).
            reader.rewind()
            OnComponentListTypeAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // This check does not depend on the first fragment, so the reader is rewound again. For
        // typename "ComponentListType" only onComponentListType is filled, and for a typename in
        // neither set both stay null.
        val onGenericCyvoNex = if (possibleTypes("GenericCyvoNex").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            OnGenericCyvoNexAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return GetCyvoNexQuery.CyvoNex(
                typename, onComponentListType, onGenericCyvoNex
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCyvoNexQuery.CyvoNex) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment adapters are called without a preceding writer.name, so their fields land
        // beside __typename in the current object.
        if (value.onComponentListType != null) {
            OnComponentListTypeAdapter.toJson(writer, customScalarAdapters, value.onComponentListType)
        }
        if (value.onGenericCyvoNex != null) {
            OnGenericCyvoNexAdapter.toJson(writer, customScalarAdapters, value.onGenericCyvoNex)
        }
    }
}
