// Charge history promo area of the content (CMS) stand-in: promo stories held in memory by slug, and the resolver of
// stubs/graphql/resources/stubs/graphql/flexpromo.graphqls over them. The query reads this data; tests fill it before
// the app asks.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class FlexPromoCmsArea : BackendArea {
    override val schemaResource = "/stubs/graphql/flexpromo.graphqls"

    /** A promo story: its image URL, title, body and call to action (text and link). */
    data class Promo(val image: String?, val title: String?, val body: String?, val cta: String?, val ctaUrl: String?)

    /** Promo stories by slug (e.g. "en/uk/io/charge-history-promo"). */
    val promos = ConcurrentHashMap<String, Promo>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("ChargehistorypromoItem", DataFetcher { env ->
                promos[env.getArgument<String>("id")!!]?.let { p ->
                    mapOf(
                        "content" to mapOf(
                            "image" to p.image, "title" to p.title, "body" to p.body, "cta" to p.cta,
                            "ctaLink" to p.ctaUrl?.let { url -> mapOf("url" to url) },
                        ),
                    )
                }
            })
        }
}
