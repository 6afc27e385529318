// Flex device settings content of the content (CMS) stand-in: the market's external links and the device kinds'
// product details held in memory by slug, with the resolvers of
// stubs/graphql/resources/stubs/graphql/flexsettingscms.graphqls over them. The queries read this data; tests fill it
// before the app asks.
package stubs.graphql

import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class FlexSettingsCmsArea : BackendArea {
    override val schemaResource = "/stubs/graphql/flexsettingscms.graphqls"

    /** A market's external links (URLs; null where the market has none). */
    data class Links(
        val requestIntegration: String? = null,
        val feedback: String? = null,
        val termsAndConditions: String? = null,
        val privacyPolicy: String? = null,
        val multipleEvs: String? = null,
        val rightOfWithdrawal: String? = null,
    )

    /** A device kind's product details: its FAQ page and support email address and subject. */
    data class Product(val faqUrl: String, val supportEmail: String? = null, val supportEmailSubject: String? = null)

    /** External links by slug (e.g. "en/uk/io/external-links"). */
    val links = ConcurrentHashMap<String, Links>()

    /** Product details by slug (e.g. "en/uk/io/product/ev"). */
    val products = ConcurrentHashMap<String, Product>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(productContent)
        .type("Query") {
            it.dataFetcher("LinksItem", DataFetcher { env ->
                links[env.getArgument<String>("id")!!]?.let { l ->
                    fun link(url: String?) = url?.let { u -> mapOf("url" to u) }
                    mapOf(
                        "content" to mapOf(
                            "request_integration" to link(l.requestIntegration), "give_feedback" to link(l.feedback),
                            "terms_and_conditions" to link(l.termsAndConditions), "privacy_policy" to link(l.privacyPolicy),
                            "multiple_evs" to link(l.multipleEvs), "right_of_withdrawal" to link(l.rightOfWithdrawal),
                        ),
                    )
                }
            })
                .dataFetcher("ProductsItem", DataFetcher { env ->
                    products[env.getArgument<String>("id")!!]?.let { p ->
                        val fields = buildMap<String, Any> {
                            put("faqsLink", mapOf("url" to p.faqUrl))
                            p.supportEmail?.let { e -> put("supportEmail", e) }
                            p.supportEmailSubject?.let { s -> put("supportEmailSubject", s) }
                        }
                        mapOf("content" to mapOf("products" to listOf(mapOf("content" to fields))))
                    }
                })
        }

    /** Product blocks are JSON objects; they go out as stored. */
    private val productContent = GraphQLScalarType.newScalar().name("ProductContentJson").coercing(object : Coercing<Any, Any> {
        @Deprecated("graphql-java's old form") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult
    }).build()
}
