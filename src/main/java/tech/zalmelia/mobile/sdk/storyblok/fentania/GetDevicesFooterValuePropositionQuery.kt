/*
 * Defines a GraphQL query that fetches a devices footer value proposition by slug and maps the
 * response into nested data classes, most of whose fields are nullable. The companion object
 * builds the response adapter and the root compiled field once, when the class is loaded. The
 * overrides hand those shared instances, the document text and a fixed identifier to the Apollo
 * runtime. Variables are written by a separate variables adapter, which receives this query
 * instance.
 */
package tech.zalmelia.mobile.sdk.storyblok.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.DevicesFooterValuePropositionDataAdapter
import unnamed.DevicesFooterValuePropositionSelections
import unnamed.DevicesFooterValuePropositionVariablesAdapter
import unnamed.QueryRootType

/**
 * Because this is a data class, two queries with the same slug compare equal, since slug is its
 * only property.
 */
data class GetDevicesFooterValuePropositionQuery(
    val slug: String
) : Query<GetDevicesFooterValuePropositionQuery.Data> {

    companion object {
        private val ADAPTER: Adapter<Data> =
            AdapterFactory.objectAdapter(DevicesFooterValuePropositionDataAdapter.INSTANCE, false, 1, null)
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryRootType.Companion.getType())
                .selections(DevicesFooterValuePropositionSelections.INSTANCE.getRoot())
                .build()
        /**
         * The backslash before each $slug stops Kotlin from treating it as a string template, so
         * the literal GraphQL variable reaches the server. The alias valueProposition is why Data
         * names its field that way.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetDevicesFooterValueProposition(\$slug: ID!) { valueProposition: DevicesfootervaluepropositionItem(id: \$slug) { content { image title body cta_title cta_link { url } } } }"
    }

    override fun adapter(): Adapter<Data> {
        return ADAPTER
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    /**
     * This is a fixed literal that is not computed from QUERY_DOCUMENT, so editing the document
     * leaves it unchanged.
     */
    override fun id(): String {
        return "952e3f40c4eba7c055237f8cb650fad32ffebb8a6eeb8d9612a14e5c28aa2265"
    }

    override fun name(): String {
        return "GetDevicesFooterValueProposition"
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this query so the adapter can reach slug, which fills the document's required
        // $slug variable of type ID!.
        DevicesFooterValuePropositionVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Fields follow the selection under content one to one, and each one is nullable, so callers
     * must handle any of them being absent.
     */
    data class Content(
        val image: String?,
        val title: String?,
        val body: String?,
        val cta_title: String?,
        val cta_link: Cta_link?
    )

    /**
     * url is the only non-null field in this response tree. A cta_link object without a url cannot
     * be represented by this type.
     */
    data class Cta_link(
        val url: String
    )

    data class Data(
        val valueProposition: ValueProposition?
    ) : Query.Data

    data class ValueProposition(
        val content: Content?
    )
}
