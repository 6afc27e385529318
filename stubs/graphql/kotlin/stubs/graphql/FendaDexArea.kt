// The wheel-of-fortune area of the stand-in backend: the spins each account has left per fuel, and the resolvers of
// stubs/graphql/resources/stubs/graphql/fendadex.graphqls over them. Tests fill it before the app asks; a spin made
// on the wheel's web page (outside the app) is a change a test makes here. Queries only read this data.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class FendaDexArea : BackendArea {
    override val schemaResource = "/stubs/graphql/fendadex.graphqls"

    /** An account's spins left per fuel; null where the account has no count for that fuel. */
    data class Spins(val electricity: Int?, val gas: Int?)

    /** The spins left, by account number; an account not here is unknown to the backend. */
    val spins = ConcurrentHashMap<String, Spins>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("fendaDexSpinsAllowed", fetch { env ->
                val account = spinsOf(env)
                val count = when (env.getArgument<String>("fuelType")) {
                    "ELECTRICITY" -> account.electricity
                    else -> account.gas
                }
                mapOf("spinsAllowed" to count)
            })
                .dataFetcher("fendaDexSpins", fetch { env ->
                    val account = spinsOf(env)
                    mapOf(
                        "electricity" to account.electricity?.let { count -> mapOf("available" to count) },
                        "gas" to account.gas?.let { count -> mapOf("available" to count) },
                    )
                })
        }

    private fun spinsOf(env: DataFetchingEnvironment): Spins {
        val number = env.getArgument<String>("accountNumber")!!
        return spins[number] ?: throw GraphqlErrorException.newErrorException().message("Unknown account $number.").build()
    }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
