/*
 * Reads and writes the gas agreement branch of the electricity agreement query, which carries only
 * an integer id that may be absent or null. With a single-name list, any index other than 0 ends
 * the loop.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnGasAgreementType
import app.graphql.GraphQl

object IdentifierAdapter : Adapter<OnGasAgreementType> {
    private val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGasAgreementType {
        var id: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = GraphQl.Adapters.nullable(GraphQl.Adapters.IntAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnGasAgreementType(
                id = id
        )
    }

    /**
     * The id name is always written, followed by a JSON null when value.id is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGasAgreementType) {
        writer.name("id")
        GraphQl.Adapters.nullable(GraphQl.Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.id)
    }
}
