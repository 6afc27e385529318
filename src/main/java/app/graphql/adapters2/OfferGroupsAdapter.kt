/*
 * Acts as the top-level data adapter of the grouped offers query. fromJson reads the optional
 * offer groups connection through ConnectionAdapter3 and wraps it in the query's Data, and toJson
 * writes it back under the same key. No key is required, so an empty response object gives Data
 * with a null connection.
 */
package app.graphql.adapters2

import app.graphql.queries.GroupedOffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object OfferGroupsAdapter : Adapter<GroupedOffersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Data {
        val offerGroups: GroupedOffersQuery.DalvozaOfferGroups? = reader.run {
            var offerGroups: GroupedOffersQuery.DalvozaOfferGroups? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    0 -> offerGroups = ConnectionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            offerGroups
        }
        
        return GroupedOffersQuery.Data(
            dalvozaOfferGroups = offerGroups
        )
    }
    
    /**
     * The key written here must match RESPONSE_NAMES, so that output from toJson can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.Data) {
        writer.name("dalvozaOfferGroups")
        ConnectionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.dalvozaOfferGroups)
    }
    
    private val RESPONSE_NAMES = listOf("dalvozaOfferGroups")
}
