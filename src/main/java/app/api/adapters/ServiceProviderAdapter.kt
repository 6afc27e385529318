/*
 * Converts one meter point of the plan details query between JSON and PlanMeterPoint: its
 * serviceProvider choice, a nullable list of agreements, an id and __typename. It sits between
 * MeterPointsAdapter, which reads the list of meter points, and PropertyProductAdapter, which
 * reads each agreement. The serviceProvider value is read and written through EnumAdapter4.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import adapters.EnumAdapter4
import app.electricity.query.GetPlanDetailsQuery
import app.electricity.query.GetPlanDetailsQuery.PlanAgreement
import app.electricity.query.GetPlanDetailsQuery.PlanMeterPoint
import app.energy.ServiceProviderChoices

object ServiceProviderAdapter : Adapter<GetPlanDetailsQuery.PlanMeterPoint> {
    /**
     * The when branches below index into this list, so reordering the names here without
     * reordering the branches would store values in the wrong variables.
     */
    private val FIELD_NAMES = listOf("serviceProvider", "agreements", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanMeterPoint {
        var serviceProvider: ServiceProviderChoices? = null
        var agreements: List<PlanAgreement?>? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // serviceProvider, id and __typename are required; any of them still null when the
                // reader stops matching makes missingField throw, so a meter point without a
                // provider fails the whole parse.
                0 -> serviceProvider = EnumAdapter4.fromJson(reader, customScalarAdapters)
                1 -> agreements =
                    PropertyProductAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PlanMeterPoint(
                    serviceProvider = serviceProvider ?: missingField(reader, "serviceProvider"),
                    agreements = agreements,
                    id = id ?: missingField(reader, "id"),
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }
        }
    }

    /**
     * Fields come out in the same order as FIELD_NAMES, with agreements written as JSON null when
     * the list is null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlanMeterPoint
    ) {
        writer.name("serviceProvider")
        EnumAdapter4.toJson(writer, customScalarAdapters, value.serviceProvider)
        writer.name("agreements")
        PropertyProductAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agreements)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
