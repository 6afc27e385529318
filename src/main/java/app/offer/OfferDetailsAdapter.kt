/*
 * Turns an offer's JSON into DalvozaOfferDetails and back. fromJson walks the object once and
 * sends each matched field name, by index, to the adapter for its type: plain nullable strings,
 * ImageUrlsAdapter and ClaimAbilityAdapter wrapped in obj(), and DateTimeAdapter for claimBy.
 * Every local starts null, so missing fields stay null. toJson writes all eight names in
 * FIELD_NAMES order.
 */
package app.offer

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import app.graphql.scalars.DateTimeAdapter

import app.time.Instant

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OfferDetailsAdapter : Adapter<DalvozaOfferDetails> {

    /**
     * The position of each name is its branch number in fromJson. Adding a field means appending
     * it here and adding a matching branch and constructor argument.
     */
    private val FIELD_NAMES = listOf("slug", "name", "partnerName", "priceTag", "imageUrls", "category", "claimAbility", "claimBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails {
        var slug: String? = null
        var name: String? = null
        var partnerName: String? = null
        var priceTag: String? = null
        var imageUrls: DalvozaOfferDetails.ImageUrls? = null
        var category: String? = null
        var claimAbility: DalvozaOfferDetails.ClaimAbility? = null
        var claimBy: Instant? = null

        // Reads fields until the reader reports a name outside FIELD_NAMES.
        loop@ while (true) {
            // For example, {"slug":"a","claimBy":null} matches index 0, which sets slug to "a",
            // then index 7, where the nullable DateTimeAdapter returns null. Every field of the
            // result is then null except slug.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> partnerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the braces of the nested object around ImageUrlsAdapter, and
                // nullable() accepts a JSON null in place of the whole object.
                4 -> imageUrls = ImageUrlsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> claimAbility = ClaimAbilityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> claimBy = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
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

    /**
     * Null properties are written as explicit JSON null rather than left out, so the output always
     * carries all eight keys.
     */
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
