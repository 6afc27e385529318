/*
 * Maps an offer's JSON fields to DalvozaOfferDetails and back. fromJson reads whichever of the
 * eight listed names appear, in any order. Plain strings go to NullableStringAdapter, the two
 * nested objects go to ImageUrlsAdapter and ClaimAbilityAdapter, and claimBy goes to
 * DateTimeAdapter. Once the loop ends, the data class is built. toJson writes all eight names in
 * list order, null values included. The opt-in covers kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.adapter3

import app.util4.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DalvozaOfferDetailsAdapter : Adapter<DalvozaOfferDetails> {
    /**
     * Each position here is a branch number in fromJson; for example, claimAbility is at index 6
     * and reaches branch 6. Reordering this list without also reordering the branches would store
     * values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
        "slug", "name", "partnerName", "priceTag",
        "imageUrls", "category", "claimAbility", "claimBy"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails {
        var slug: String? = null
        var name: String? = null
        var partnerName: String? = null
        var priceTag: String? = null
        var imageUrls: DalvozaOfferDetails.ImageUrls? = null
        var category: String? = null
        var claimAbility: DalvozaOfferDetails.ClaimAbility? = null
        var claimBy: kotlin.time.Instant? = null

        // Every field starts as null and is set only when its name is read. Absent keys therefore
        // stay null, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> partnerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object's braces around ImageUrlsAdapter, and nullable()
                // turns a JSON null into a null field without calling that adapter.
                4 -> imageUrls = ImageUrlsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> claimAbility = ClaimAbilityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Because of nullable(), DateTimeAdapter only ever sees non-null claimBy values.
                7 -> claimBy = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DalvozaOfferDetails(
            slug = slug,
            name = name,
            partnerName = partnerName,
            priceTag = priceTag,
            imageUrls = imageUrls,
            category = category,
            claimAbility = claimAbility,
            claimBy = claimBy
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DalvozaOfferDetails) {
        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("partnerName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerName)
        writer.name("priceTag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceTag)
        writer.name("imageUrls")
        ImageUrlsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.imageUrls)
        writer.name("category")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        writer.name("claimAbility")
        ClaimAbilityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.claimAbility)
        writer.name("claimBy")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.claimBy)
    }
}
