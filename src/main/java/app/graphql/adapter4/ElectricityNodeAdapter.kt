/*
 * Converts the active electricity agreement between JSON and its model, combining the __typename
 * field with the agreement fields that AgreementInfoAdapter handles. Reading passes over the same
 * object twice: first to pick out __typename, then again after a rewind for the agreement fields.
 * The second pass needs a buffered reader, which the obj(true) call in ElectricityAccountAdapter
 * provides.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.agreement3.AgreementInfoAdapter
import app.energy.meters.ElectricityAgreementsForMeterQuery

object ElectricityNodeAdapter : Adapter<ElectricityAgreementsForMeterQuery.ActiveAgreement> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityAgreementsForMeterQuery.ActiveAgreement {
        var typeName: String? = null
        // Any name other than __typename is left for the pass after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object again
        reader.rewind()
        val agreementInfo = AgreementInfoAdapter.fromJson(reader = reader, customScalarAdapters = customScalarAdapters)
        return ElectricityAgreementsForMeterQuery.ActiveAgreement(
            __typename = typeName ?: missingField(reader, "__typename"),
            agreementInfo = agreementInfo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityAgreementsForMeterQuery.ActiveAgreement) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writes the agreement fields into the same object right after __typename, mirroring how
        // fromJson reads both from one object.
        AgreementInfoAdapter.toJson(writer, customScalarAdapters, value.agreementInfo)
    }
}
