/*
 * Converts the top-level data of GetAgreementsForMeterQuery, a single optional agreements object
 * whose contents AgreementEdgesAdapter2 handles in both directions. Unlike the edges level below
 * it, a missing or null agreements key is not an error and simply yields AgreementsData with
 * agreements set to null.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetAgreementsForMeterQuery

object AgreementsAdapter2 : Adapter<GetAgreementsForMeterQuery.AgreementsData> {
    private val FIELD_NAMES = listOf("agreements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForMeterQuery.AgreementsData {
        var agreements: GetAgreementsForMeterQuery.Agreements? = null
        // A result of 0 reads agreements, and a repeated key replaces the earlier value; any other
        // result ends the loop.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> agreements = AgreementEdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetAgreementsForMeterQuery.AgreementsData(
            agreements = agreements
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForMeterQuery.AgreementsData) {
        writer.name("agreements")
        AgreementEdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
    }
}
