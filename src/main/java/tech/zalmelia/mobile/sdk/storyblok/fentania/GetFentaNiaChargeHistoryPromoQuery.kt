/*
 * Defines a GraphQL query that fetches a charge history promo by slug and exposes the result as
 * nested data classes. The companion object holds a single response adapter and root compiled
 * field, which the overrides return unchanged. The overrides also supply the query text, a fixed
 * identifier and the operation name. Writing variables is handed to a dedicated variables adapter
 * together with this instance, which supplies slug for the required $slug argument.
 */
package tech.zalmelia.mobile.sdk.storyblok.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.ChargeHistoryPromoDataAdapter
import unnamed.ChargeHistoryPromoSelections
import unnamed.ChargeHistoryPromoVariablesAdapter
import unnamed.QueryRootType

data class GetFentaNiaChargeHistoryPromoQuery(
    val slug: String
) : Query<GetFentaNiaChargeHistoryPromoQuery.Data> {

    companion object {
        private val ADAPTER: Adapter<Data> =
            AdapterFactory.objectAdapter(ChargeHistoryPromoDataAdapter.INSTANCE, false, 1, null)
        /**
         * The root field named "data" takes its selections from the promo selections object, and
         * it is shared by every instance.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryRootType.Companion.getType())
                .selections(ChargeHistoryPromoSelections.INSTANCE.getRoot())
                .build()
        /**
         * The escaped $slug avoids Kotlin string interpolation. The alias charge sets the property
         * name in Data, and ctaLink is selected as an object containing url.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetFentaNiaChargeHistoryPromo(\$slug: ID!) { charge: ChargehistorypromoItem(id: \$slug) { content { image title body cta ctaLink { url } } } }"
    }

    override fun adapter(): Adapter<Data> {
        return ADAPTER
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    override fun id(): String {
        // This is a fixed literal and is not derived from QUERY_DOCUMENT at runtime.
        return "74517c0377568465546e9228e0eefc6d740df177eadb77c82a6f7b47bc35ebaa"
    }

    override fun name(): String {
        return "GetFentaNiaChargeHistoryPromo"
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ChargeHistoryPromoVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Charge(
        val content: Content?
    )

    /**
     * Every field is nullable, in the same order as the content selection; image is a plain string
     * here.
     */
    data class Content(
        val image: String?,
        val title: String?,
        val body: String?,
        val cta: String?,
        val ctaLink: CtaLink?
    )

    /**
     * url is the only non-null field, so a ctaLink present in the model always has a url.
     */
    data class CtaLink(
        val url: String
    )

    data class Data(
        val charge: Charge?
    ) : Query.Data
}
