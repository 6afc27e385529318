/*
 * Converts the fixed block of OctoHeatPumpGetBelmeTiaConfigurationQuery between JSON and its Fixed
 * model. fromJson walks the keys of the current object and sends allowableRange to
 * TypenameResultAdapter and current to TypenameWrapperAdapter. It then rejects the object if
 * either key never appeared. toJson writes the same two keys, in the same order, through the same
 * wrapped adapters.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

object AllowableRangeAdapter : Adapter<OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed> {
    /**
     * Each name's position in this list is the index that selectName returns, so branch 0 is
     * allowableRange and branch 1 is current. Reordering the list without reordering the branches
     * would route each value to the wrong adapter.
     */
    private val RESPONSE_NAMES = listOf("allowableRange", "current")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed {
        var allowableRange: OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange? = null
        var current: OctoHeatPumpGetBelmeTiaConfigurationQuery.Current? = null
        // The loop ends as soon as selectName yields anything other than 0 or 1. If a key appears
        // twice, its value is read twice and the later one wins.
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // Both nested fields use DoubleAdapter with a second argument true and no outer
                // IntAdapter, unlike the other nested objects. a repeats this form.
                0 ->
                    allowableRange =
                        TypenameResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 ->
                    current =
                        TypenameWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField does not return, so reaching the constructor means both nested objects were
        // read. For example, an object holding only current fails here, naming allowableRange.
        if (allowableRange == null) {
            missingField(reader, "allowableRange")
        }
        if (current == null) {
            missingField(reader, "current")
        }
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed(
            allowableRange = allowableRange,
            current = current,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed,
    ) {
        // This must use the same ....obj(true) form as b, or writing and reading disagree.
        writer.name("allowableRange")
        // Neither field is wrapped in nullable(), which matches fromJson treating both as
        // required.
        TypenameResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.allowableRange)
        writer.name("current")
        TypenameWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.current)
    }
}
