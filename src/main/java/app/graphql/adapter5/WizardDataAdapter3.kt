/*
 * Converts the SelectChargePointMake result of SelectChargePointMakeMutation, which carries one
 * nullable wizard object. The wizard goes to WizardTypenameAdapter through obj(true). That
 * buffered form lets the adapter rewind and read the same object a second time for its fragment.
 */
package app.graphql.adapter5

import app.flex.graphql.SelectChargePointMakeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object WizardDataAdapter3 : Adapter<SelectChargePointMakeMutation.SelectChargePointMake> {
    private val RESPONSE_NAMES = listOf("wizard")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SelectChargePointMakeMutation.SelectChargePointMake {
        var wizard: SelectChargePointMakeMutation.Wizard? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the wizard object so that WizardTypenameAdapter's rewind can
                // replay it; a JSON null wizard becomes null.
                0 -> wizard = WizardTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return SelectChargePointMakeMutation.SelectChargePointMake(
                    wizard = wizard
                )
            }
        }
    }

    /**
     * Writes the wizard key into an object the caller opened, using the same obj(true) wrapping as
     * fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelectChargePointMakeMutation.SelectChargePointMake,
    ) {
        writer.name("wizard")
        WizardTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.wizard)
    }
}
