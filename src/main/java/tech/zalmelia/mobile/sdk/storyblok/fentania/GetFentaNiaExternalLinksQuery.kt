/*
 * Defines a GraphQL query that, for one slug, fetches a set of link URLs and parses them into
 * typed Kotlin objects. The slug is written out as the $slug variable, and the response is read by
 * the shared adapter into ExternalLinksData, then Links, then ExternalLinksContent, then one small
 * wrapper per link. Every level above url may be null, but each url is a non-null String.
 */
package tech.zalmelia.mobile.sdk.storyblok.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ExternalLinksDataAdapter
import unnamed.ExternalLinksSelections
import unnamed.ExternalLinksVariablesAdapter
import unnamed.QueryRootType

data class GetFentaNiaExternalLinksQuery(
    val slug: String
) : Query<GetFentaNiaExternalLinksQuery.ExternalLinksData> {

    /**
     * Built once when the companion loads and shared by every query instance, whatever its slug.
     */
    companion object ExternalLinksQueryDocument {
        private val ADAPTER: Adapter<ExternalLinksData> =
            ExternalLinksDataAdapter.obj()
        /**
         * The root field is named "data", typed as the query root, and carries the selection tree
         * that matches the query text.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryRootType.type()).selections(ExternalLinksSelections.root()).build()

        /**
         * The \$ escape keeps Kotlin from interpolating, so the text keeps the literal $slug. The
         * alias "links" is why the result field is links, and ID! means a slug must always be
         * sent.
         */
        fun queryText(): String =
            "query GetFentaNiaExternalLinks(\$slug: ID!) { links: LinksItem(id: \$slug) { content { request_integration { url } give_feedback { url } terms_and_conditions { url } privacy_policy { url } multiple_evs { url } right_of_withdrawal { url } } } }"
    }

    /**
     * Returned unchanged for every slug, because variables are sent apart from the operation.
     */
    override fun id(): String =
        "766ac1b34fd57ceafec33709d03e0a61b67124cbfc6b749b545f4bf7e5bfef1d"

    override fun name(): String = "GetFentaNiaExternalLinks"

    override fun document(): String = ExternalLinksQueryDocument.queryText()

    override fun adapter(): Adapter<ExternalLinksData> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes this instance's slug under the variable name slug, which must match $slug in the
        // query text.
        ExternalLinksVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    // String forms use the GraphQL selection names.
    data class ExternalLinksData(val links: Links?) : Query.Data {
        /**
         * Prints "Data" rather than the class name, so logs follow the GraphQL field names.
         */
        override fun toString(): String = "Data(links=$links)"
    }

    /**
     * Keeps the default data-class toString, so it prints as "Links(content=...)".
     */
    data class Links(val content: ExternalLinksContent?)

    data class ExternalLinksContent(
        val request_integration: RequestIntegration?,
        val give_feedback: GiveFeedback?,
        val terms_and_conditions: TermsAndConditions?,
        val privacy_policy: PrivacyPolicy?,
        val multiple_evs: MultipleEvs?,
        val right_of_withdrawal: RightOfWithdrawal?
    ) {
        /**
         * For example, with every link absent this prints "Content(request_integration=null,
         * give_feedback=null, ...)" in that fixed order.
         */
        override fun toString(): String =
            "Content(request_integration=$request_integration, give_feedback=$give_feedback, terms_and_conditions=$terms_and_conditions" +
                ", privacy_policy=$privacy_policy, multiple_evs=$multiple_evs, right_of_withdrawal=$right_of_withdrawal)"
    }

    /**
     * An absent link object arrives as null on the parent, but a present one must carry a url.
     */
    data class RequestIntegration(val url: String) {
        override fun toString(): String = "Request_integration(url=$url)"
    }

    data class GiveFeedback(val url: String) {
        override fun toString(): String = "Give_feedback(url=$url)"
    }

    data class TermsAndConditions(val url: String) {
        override fun toString(): String = "Terms_and_conditions(url=$url)"
    }

    data class PrivacyPolicy(val url: String) {
        override fun toString(): String = "Privacy_policy(url=$url)"
    }

    data class MultipleEvs(val url: String) {
        override fun toString(): String = "Multiple_evs(url=$url)"
    }

    data class RightOfWithdrawal(val url: String) {
        override fun toString(): String = "Right_of_withdrawal(url=$url)"
    }
}
