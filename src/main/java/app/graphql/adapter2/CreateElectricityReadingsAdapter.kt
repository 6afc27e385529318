/*
 * Turns the JSON result of the createElectricityMeterReadings mutation into Kotlin objects and
 * back. The root adapter reads the single top-level field and hands its object to
 * ElectricityReadingsCreatedAdapter. That adapter reads readingDate through the registered Date
 * scalar adapter and numberOfReadingsCreated as a nullable Int. Both toJson methods write every
 * field in a fixed order, nulls included, mirroring the names fromJson reads.
 */
package app.graphql.adapter2

import app.energy.graphql.CreateElectricityMeterReadingsMutation
import app.graphql2.DateScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.LocalDate

/**
 * Data of createElectricityMeterReadings. A missing or null result gives Data with a null field.
 */
object CreateElectricityReadingsAdapter : Adapter<CreateElectricityMeterReadingsMutation.Data> {
    /**
     * The index of a name in this list is what the when below matches on, so the list order and
     * the branch numbers must change together.
     */
    private val RESPONSE_NAMES = listOf("createElectricityMeterReadings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingsMutation.Data {
        var createElectricityMeterReadings: CreateElectricityMeterReadingsMutation.CreateElectricityMeterReadings? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around
                // ElectricityReadingsCreatedAdapter.fromJson. nullable() turns a JSON null into a
                // null field instead of trying to read it as an object.
                0 -> createElectricityMeterReadings = ElectricityReadingsCreatedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateElectricityMeterReadingsMutation.Data(
            createElectricityMeterReadings = createElectricityMeterReadings
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateElectricityMeterReadingsMutation.Data
    ) {
        writer.name("createElectricityMeterReadings")
        // The key has already been written, so a null result comes out as the key with a JSON
        // null, not as an omitted key.
        ElectricityReadingsCreatedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createElectricityMeterReadings)
    }
}

/**
 * Fields of createElectricityMeterReadings: readingDate and numberOfReadingsCreated, both nullable.
 */
object ElectricityReadingsCreatedAdapter : Adapter<CreateElectricityMeterReadingsMutation.CreateElectricityMeterReadings> {
    private val RESPONSE_NAMES = listOf("readingDate", "numberOfReadingsCreated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingsMutation.CreateElectricityMeterReadings {
        var readingDate: LocalDate? = null
        var numberOfReadingsCreated: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The LocalDate adapter is looked up on each call from what the caller registered
                // in customScalarAdapters for DateScalar.type. nullable() lets a JSON null reach
                // the result as null.
                0 -> readingDate = customScalarAdapters.responseAdapterFor<LocalDate>(DateScalar.type).nullable().fromJson(reader, customScalarAdapters)
                1 -> numberOfReadingsCreated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateElectricityMeterReadingsMutation.CreateElectricityMeterReadings(
            readingDate = readingDate,
            numberOfReadingsCreated = numberOfReadingsCreated
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateElectricityMeterReadingsMutation.CreateElectricityMeterReadings
    ) {
        writer.name("readingDate")
        customScalarAdapters.responseAdapterFor<LocalDate>(DateScalar.type).nullable().toJson(writer, customScalarAdapters, value.readingDate)
        writer.name("numberOfReadingsCreated")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfReadingsCreated)
    }
}
