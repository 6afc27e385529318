/*
 * Defines a GraphQL query that loads a charge history explainer by slug and turns the response
 * into nested data classes. A response adapter and a root compiled field are created once in the
 * companion object and returned by every call to adapter() and rootField(). document() and name()
 * give the runtime the query text and operation name. serializeVariables delegates to a dedicated
 * variables adapter, passing this query so slug can be written as the $slug argument.
 */
package tech.zalmelia.mobile.sdk.storyblok.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.ChargeHistoryExplainerDataAdapter
import unnamed.ChargeHistoryExplainerSelections
import unnamed.ChargeHistoryExplainerVariablesAdapter
import unnamed.QueryRootType

data class GetFentaNiaChargeHistoryExplainerQuery(
    val slug: String
) : Query<GetFentaNiaChargeHistoryExplainerQuery.Data> {

    companion object {
        /**
         * Built once and shared by all instances, so adapter() returns the same object on every
         * call.
         */
        private val ADAPTER: Adapter<Data> =
            AdapterFactory.objectAdapter(ChargeHistoryExplainerDataAdapter.INSTANCE, false, 1, null)
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryRootType.Companion.getType())
                .selections(ChargeHistoryExplainerSelections.INSTANCE.getRoot())
                .build()
        /**
         * The escaped $slug keeps Kotlin from interpolating it. Here image selects a sub-object
         * with filename rather than a plain string, which is why Content holds an Image, and the
         * alias explainer names the field in Data.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetFentaNiaChargeHistoryExplainer(\$slug: ID!) { explainer: ChargehistoryexplainerItem(id: \$slug) { content { image { filename } body feedback feedbackLink { url } } } }"
    }

    override fun adapter(): Adapter<Data> {
        return ADAPTER
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    override fun id(): String {
        // This fixed literal does not track QUERY_DOCUMENT, so a change to the document leaves it
        // as it is.
        return "62f32104bb7199fd879a8074a6e2a4d8a6df362560853adc0682204880d23091"
    }

    override fun name(): String {
        return "GetFentaNiaChargeHistoryExplainer"
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ChargeHistoryExplainerVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Each field may be null; image and feedbackLink are objects, while body and feedback are
     * plain strings.
     */
    data class Content(
        val image: Image?,
        val body: String?,
        val feedback: String?,
        val feedbackLink: FeedbackLink?
    )

    data class Explainer(
        val content: Content?
    )

    /**
     * url is non-null, so a present feedbackLink always carries a url value in this model.
     */
    data class FeedbackLink(
        val url: String
    )

    data class Image(
        val filename: String
    )

    data class Data(
        val explainer: Explainer?
    ) : Query.Data
}
