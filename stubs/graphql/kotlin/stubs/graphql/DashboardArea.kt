// Dashboard and content area of the stand-in backends: the CMS content the app shows on the dashboard and its help
// screens (FAQs, ...), held in memory as stories under a full slug, and the resolvers of
// stubs/graphql/resources/stubs/graphql/dashboard.graphqls over them. A CMS backend is a GraphQlBackend with an empty
// store and this area; every content request must carry the app's CMS token ("Token" header). Tests fill the content.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.CopyOnWriteArrayList

class DashboardArea(private val cmsToken: String = "cms-token") : BackendArea {
    override val schemaResource = "/stubs/graphql/dashboard.graphqls"

    /** A CMS story: its id, its full slug (e.g. "en/uk/faqs/billing") and its content fields by name. */
    data class Story(val id: String, val fullSlug: String, val content: Map<String, Any?>)

    /** Stories by content type (the item field that lists them, e.g. "FaqcategoryItems"). */
    val stories = mapOf(
        "FaqcategoryItems" to CopyOnWriteArrayList<Story>(),
        "FaqarticleItems" to CopyOnWriteArrayList<Story>(),
        "FaqconfigurationItems" to CopyOnWriteArrayList<Story>(),
    )

    /** A link field's value. */
    fun link(url: String) = mapOf("url" to url)

    /** A field linking to another story. */
    fun storyRef(id: String) = mapOf("id" to id)

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") { type ->
            stories.keys.fold(type) { wiring, field -> wiring.dataFetcher(field, fetch { env -> items(field, env) }) }
        }

    private fun items(field: String, env: DataFetchingEnvironment): Map<String, Any?> {
        val headers: Map<String, String> = env.graphQlContext.get("headers") ?: emptyMap()
        if (headers["token"] != cmsToken) throw GraphqlErrorException.newErrorException().message("Unauthorized: wrong or missing token.").build()
        val prefix = env.getArgument<String>("starts_with").orEmpty()
        val sortField = env.getArgument<String>("sort_by")?.removePrefix("content.")
        val found = stories.getValue(field).filter { it.fullSlug.startsWith(prefix) }
            .let { list -> if (sortField == null) list else list.sortedWith(compareBy { sortKey(it.content[sortField]) }) }
        return mapOf("items" to found.map { mapOf("id" to it.id, "full_slug" to it.fullSlug, "content" to it.content) })
    }

    /** Orders numbers as numbers, other values as text. */
    private fun sortKey(value: Any?): Comparable<*> = value?.toString()?.toDoubleOrNull() ?: Double.MAX_VALUE

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
