/*
 * Converts one agreement object of the gas-agreements query between JSON and the Agreement model.
 * It holds an integer id, two instants read by DateTimeAdapter and a nested tariff decoded by
 * NameAdapter. fromJson expects the reader to be positioned inside the object already, and toJson
 * writes only the four name/value pairs, so the caller opens and closes the object around both.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasAgreementsForMeterQuery.Agreement
import account.tariffcodes.GetGasAgreementsForMeterQuery.Tariff
import app.graphql.GraphQl
import app.graphql.adapters.DateTimeAdapter
import kotlin.time.Instant

object AgreementAdapter2 : Adapter<Agreement> {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "validFrom", "validTo", "tariff")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Agreement {
        var id: Int? = null
        var validFrom: Instant? = null
        var validTo: Instant? = null
        var tariff: Tariff? = null
        // Fields may arrive in any order, and a name seen twice keeps its last value. Any index
        // without a branch ends the loop. For {"validTo": ..., "id": 7} the branches run 2 then 0,
        // leaving validFrom and tariff null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = GraphQl.Adapters.nullable(GraphQl.Adapters.IntAdapter).fromJson(reader, customScalarAdapters)
                1 -> validFrom = GraphQl.Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                2 -> validTo = GraphQl.Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                3 -> tariff = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(NameAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Agreement(
                id = id,
                validFrom = validFrom,
                validTo = validTo,
                tariff = tariff
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Agreement) {
        writer.name("id")
        GraphQl.Adapters.nullable(GraphQl.Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.id)
        writer.name("validFrom")
        GraphQl.Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        GraphQl.Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.validTo)
        writer.name("tariff")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(NameAdapter)).toJson(writer, customScalarAdapters, value.tariff)
    }
}
