/*
 * Reads and writes the account object of the smart electricity readings query: a nullable list of
 * properties, an optional number and a required __typename. Each property is decoded by
 * ElectricityMeterPointsAdapter, and unlike in AccountDetailsAdapter, the list keeps its null
 * entries. toJson writes the three keys in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartElectricityReadingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PropertyAdapter3 : Adapter<GetSmartElectricityReadingsQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Account {
        var properties: List<GetSmartElectricityReadingsQuery.Property?>? = null
        var number: String? = null
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array and the inner nullable() allows null items, so [p,
                // null] stays a two-item list. The outer nullable() lets the whole field be null.
                0 -> properties = ElectricityMeterPointsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
            
        }
        // missingField throws, so an account object without __typename is rejected, while absent
        // properties or number are accepted as null.
        if(typename==null) missingField(reader, "__typename")
        
        return GetSmartElectricityReadingsQuery.Account(
            properties = properties,
            number = number,
            __typename = typename
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Account) {
        writer.name("properties")
        ElectricityMeterPointsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
        
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
    
    private val RESPONSE_NAMES = listOf("properties", "number", "__typename")
}
