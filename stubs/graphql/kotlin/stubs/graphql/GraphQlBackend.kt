// Stand-in for the supplier's GraphQL backend, which can't be had here: a small working GraphQL server on
// loopback (graphql-java over the JDK's HttpServer). Its schema is stubs/graphql/resources/stubs/graphql/backend.graphqls,
// its data the in-memory BackendStore; tests and the start command start it and point the app's endpoint setting
// (the Environment's baseUrl, read by app.baseurl.BaseUrlInterceptor) at url.
package stubs.graphql

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.validation.ValidationError
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Serves POST {query, operationName, variables} on any path of http://127.0.0.1:<port>/ (port 0 = a free one).
 * Every request is kept in [requests] (operation name and headers) so a test can see what the app sent.
 */
class GraphQlBackend(
    val store: BackendStore = BackendStore(),
    port: Int = 0,
    areas: List<BackendArea> = emptyList(),
) : AutoCloseable {

    /** One request as the server received it. */
    data class Request(val operationName: String?, val headers: Map<String, String>)

    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /**
     * The validation errors answered (an operation that selects what the schema lacks), each as "<operation>: <message>";
     * each is written to standard error as it is answered, so that the start command shows a gap.
     */
    val validationErrors: MutableList<String> = CopyOnWriteArrayList()

    private val graphQl: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(
            SchemaParser().parse(schemaText() + areas.joinToString("") { "\n" + it.schemaText() }),
            areas.fold(store.wiring(RuntimeWiring.newRuntimeWiring())) { builder, area -> area.wire(builder, store) }.build(),
        ),
    ).build()

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    respond(exchange, 500, toJson(mapOf("errors" to listOf(mapOf("message" to e.toString())))).toString())
                } finally {
                    exchange.close()
                }
            }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "graphql-backend").apply { isDaemon = true } }
            start()
        }

    /** The URL the app's endpoint setting takes, e.g. http://127.0.0.1:41234/graphql/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/graphql/"

    /**
     * The saving-session opt-in links that push messages carry (POST /saving-sessions/<event code>/opt-in?account=<number>,
     * the supplier's web service): each joins the account to the session. Null: such links are refused.
     */
    var optIn: ((eventCode: String, accountNumber: String) -> Unit)? = null

    private fun handle(exchange: HttpExchange) {
        Regex("/saving-sessions/([^/]+)/opt-in").matchEntire(exchange.requestURI.path)?.let { link ->
            val account = exchange.requestURI.query.orEmpty().substringAfter("account=", "").substringBefore('&')
            val join = optIn.takeIf { exchange.requestMethod == "POST" && account.isNotEmpty() }
            val joined = join != null && runCatching { join(link.groupValues[1], account) }.isSuccess
            exchange.sendResponseHeaders(if (joined) 204 else 404, -1)
            return
        }
        if (exchange.requestMethod != "POST") {
            respond(exchange, 405, """{"errors":[{"message":"POST a GraphQL request"}]}""")
            return
        }
        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val operationName = (body["operationName"] as? JsonPrimitive)?.takeIf { it.isString }?.content
        val request = Request(
            operationName,
            exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.joinToString(",") },
        )
        requests += request
        if (!store.authorized(request.headers["authorization"])) {
            if (request.headers["authorization"] in store.expiredTokens) {
                respond(exchange, 200, """{"errors":[{"message":"Signature of the token has expired.","extensions":{"errorCode":"KT-CT-1124"}}],"data":null}""")
                return
            }
            respond(exchange, 200, """{"errors":[{"message":"Invalid or missing access token."}],"data":null}""")
            return
        }
        val query = (body["query"] as? JsonPrimitive)?.content
        if (query == null) {
            // Persisted queries (hash only) are not kept here: ask the client for the document.
            respond(exchange, 200, """{"errors":[{"message":"PersistedQueryNotFound"}]}""")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val variables = (body["variables"]?.let(::toJava) as? Map<String, Any?>).orEmpty()
        val input = ExecutionInput.newExecutionInput(query)
            .operationName(operationName)
            .variables(variables)
            .graphQLContext(mapOf("headers" to request.headers))
            .build()
        val result = graphQl.execute(input)
        result.errors.filterIsInstance<ValidationError>().forEach { error ->
            "$operationName: ${error.message}".also { validationErrors += it }.let { System.err.println("stand-in backend validation error: $it") }
        }
        respond(exchange, 200, toJson(result.toSpecification()).toString())
    }

    private fun respond(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    companion object {
        fun schemaText(): String =
            GraphQlBackend::class.java.getResource("/stubs/graphql/backend.graphqls")!!.readText()

        private fun toJava(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonObject -> element.mapValues { toJava(it.value) }
            is JsonArray -> element.map(::toJava)
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.booleanOrNull != null -> element.booleanOrNull
                element.longOrNull != null -> element.longOrNull!!.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
                else -> element.doubleOrNull
            }
        }

        internal fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
            is Iterable<*> -> JsonArray(value.map(::toJson))
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Enum<*> -> JsonPrimitive(value.name)
            else -> JsonPrimitive(value.toString())
        }
    }
}

/** Starts the stand-in backend alone (port from the first argument, else a free one) and serves until stopped. */
fun main(args: Array<String>) {
    val backend = GraphQlBackend(port = args.firstOrNull()?.toInt() ?: 0)
    println("GraphQL stand-in backend at ${backend.url}")
    Thread.currentThread().join()
}

/**
 * A part of the backend that one group of jobs adds: its own schema file (which extends Query and Mutation with
 * `extend type`) and the resolvers over its own in-memory data, so that areas are written side by side.
 */
interface BackendArea {
    /** The resource path of this area's schema file, e.g. /stubs/graphql/devices.graphqls */
    val schemaResource: String

    fun schemaText(): String = BackendArea::class.java.getResource(schemaResource)!!.readText()

    fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder
}
