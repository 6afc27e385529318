/*
 * Reads a tariff of GetElectricityAgreementsForMeterQuery as a polymorphic object. It first finds
 * __typename; when that names one of the listed tariff types, it rewinds and lets
 * PersonNameAdapter fill onTariffType from the same object. Writing flattens those fragment fields
 * back into one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import account.tariffcodes.GetElectricityAgreementsForMeterQuery

object TariffTypeAdapter : Adapter<GetElectricityAgreementsForMeterQuery.Tariff> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.Tariff {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var onTariffType: GetElectricityAgreementsForMeterQuery.OnTariffType? = null


        if (__typename == null) {
            // An absent __typename fails here with IllegalStateException instead of going through
            // missingField.
            throw IllegalStateException("__typename was not found")
        }
        // For __typename DayNightTariff the check passes and onTariffType is filled; for a name
        // outside the six listed, onTariffType stays null.
        if (possibleTypes("StandardTariff","DayNightTariff","ThreeRateTariff","HalfHourlyTariff","PrepayTariff","GasTariffType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind returns to the start of the object, which needs a reader able to replay it,
            // such as the buffered one that obj(true) gives.
            reader.rewind()
            onTariffType = PersonNameAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetElectricityAgreementsForMeterQuery.Tariff(__typename = __typename, onTariffType = onTariffType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.Tariff) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val it = value.onTariffType
        if (it != null ) {
            // No name is written first, so the fragment's fields land in the same JSON object as
            // __typename.
            PersonNameAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

}
