// Dashboard and content area of the stand-in backends: the CMS content the app shows on the dashboard and its help
// screens (FAQs, ...), held in memory as stories under a full slug, and the resolvers of
// stubs/graphql/resources/stubs/graphql/dashboard.graphqls over them. A CMS backend is a GraphQlBackend with an empty
// store and this area; every content request must carry the app's CMS token ("Token" header). Tests fill the content.
// On the Kraken backend the same area serves server-driven screens (J22): screens by id, and the action the backend
// answers each screen event with; every event the app sends is kept. Another area may draw screens from their params and
// answer events itself (drawnScreens, eventHandlers: ChargerOnboardingArea's device wizard, J73).
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLScalarType
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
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
        "CucontactmethodsItems" to CopyOnWriteArrayList<Story>(),
        "CuwebcontactItems" to CopyOnWriteArrayList<Story>(),
        "CuphonecontactsItems" to CopyOnWriteArrayList<Story>(),
        "CuemergencycontactsItems" to CopyOnWriteArrayList<Story>(),
        "CuemailcontactsItems" to CopyOnWriteArrayList<Story>(),
        "LatestnewspostItems" to CopyOnWriteArrayList<Story>(),
        "LatestnewstitleItems" to CopyOnWriteArrayList<Story>(),
        "NoticeItems" to CopyOnWriteArrayList<Story>(),
        "ExplainercarouselItems" to CopyOnWriteArrayList<Story>(),
    )

    /** A link field's value. */
    fun link(url: String) = mapOf("url" to url)

    /** A field linking to another story. */
    fun storyRef(id: String) = mapOf("id" to id)

    /** A server-driven screen: its GraphQL type (ComponentListType or GenericCyvoNex), name and screen JSON, up to [version]. */
    data class Screen(val typename: String, val name: String, val screenData: String, val version: Int = 1)

    /** Server-driven screens by screen id. */
    val screens = ConcurrentHashMap<String, Screen>()

    /** The action the backend answers each screen event with (by event id): its GraphQL type name and fields. */
    val eventAnswers = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Screens another area draws from the params the app sends (by screen id), for ids not in [screens]. */
    val drawnScreens = ConcurrentHashMap<String, (Map<String, String>) -> Screen?>()

    /** Handlers that answer events from their params (by event id), for ids not in [eventAnswers]. */
    val eventHandlers = ConcurrentHashMap<String, (Map<String, String>) -> Map<String, Any?>>()

    /** Every screen event the app sent, in order: event id and params. */
    val receivedEvents = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(blockScalar)
        .type("Query") { type ->
            stories.keys.fold(type) { wiring, field -> wiring.dataFetcher(field, fetch { env -> items(field, env) }) }
                .dataFetcher("cyvoNex", fetch { env ->
                    val screenId = env.getArgument<String>("screenId")!!
                    (screens[screenId] ?: drawnScreens[screenId]?.invoke(params(env.getArgument("params"))))
                        ?.takeIf { it.version <= env.getArgument<Int>("maxVersionSupported")!! }
                        ?.let { mapOf("typename" to it.typename, "name" to it.name, "screenData" to it.screenData) }
                })
        }
        .type("Mutation") {
            it.dataFetcher("cyvoNexEvent", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val eventId = input["eventId"] as String
                @Suppress("UNCHECKED_CAST")
                val params = params(input["params"] as List<Map<String, Any?>?>?)
                val answer = eventAnswers[eventId] ?: eventHandlers[eventId]?.invoke(params) ?: throw GraphqlErrorException.newErrorException().message("Unknown event $eventId.").build()
                receivedEvents += eventId to params
                mapOf("action" to answer)
            })
        }
        .type("CyvoNexScreen") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }
        .type("ActionType") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }

    /** The params of a screen or event, key to value. */
    private fun params(list: List<Map<String, Any?>?>?): Map<String, String> =
        list.orEmpty().filterNotNull().associate { param -> param["key"] as String to param["value"] as String }

    private fun items(field: String, env: DataFetchingEnvironment): Map<String, Any?> {
        val headers: Map<String, String> = env.graphQlContext.get("headers") ?: emptyMap()
        if (headers["token"] != cmsToken) throw GraphqlErrorException.newErrorException().message("Unauthorized: wrong or missing token.").build()
        val prefix = env.getArgument<String>("starts_with").orEmpty()
        val sortBy = env.getArgument<String>("sort_by")?.removePrefix("content.")?.split(":")
        val found = stories.getValue(field).filter { it.fullSlug.startsWith(prefix) }
            .let { list -> if (sortBy == null) list else list.sortedWith(compareBy { sortKey(it.content[sortBy[0]]) }) }
            .let { list -> if (sortBy?.getOrNull(1) == "desc") list.reversed() else list }
        return mapOf("items" to found.map { mapOf("id" to it.id, "full_slug" to it.fullSlug, "content" to it.content) })
    }

    /** Orders numbers as numbers, other values (dates) as text; numbers first, missing values last. */
    private fun sortKey(value: Any?): String = value?.toString().let { text ->
        text?.toDoubleOrNull()?.let { "0" + "%020.6f".format(it) } ?: if (text == null) "2" else "1$text"
    }

    /** Block fields hold JSON lists and objects; they go out as stored. */
    private val blockScalar = GraphQLScalarType.newScalar().name("BlockScalar").coercing(object : Coercing<Any, Any> {
        @Deprecated("graphql-java's old form") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult
    }).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
