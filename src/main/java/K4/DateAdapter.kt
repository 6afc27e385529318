package K4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/**
 * The adapter of the GraphQL Date scalar, an ISO-8601 date such as "2024-05-01". The generated
 * adapters name it `a_2` (and read its instance as `a_2.a`) or `DateAdapter`.
 */
object a_2 : Adapter<LocalDate> {
    val a: a_2 get() = this

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate =
        LocalDate.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDate) {
        writer.value(value.toString())
    }
}

/** The adapter of the GraphQL Time scalar, an ISO-8601 time of day such as "07:30:00". */
object b_2 : Adapter<LocalTime> {
    val a: b_2 get() = this

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalTime =
        LocalTime.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalTime) {
        writer.value(value.toString())
    }
}

typealias DateAdapter = a_2
