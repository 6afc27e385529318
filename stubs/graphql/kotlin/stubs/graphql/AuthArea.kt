// The sign-in area of the stand-in backend: users' passwords, the tokens it issues when a user signs in with email
// and password, and the devices bound for push notifications. Its schema is stubs/graphql/resources/stubs/graphql/auth.graphqls;
// the users are BackendStore's, and a token issued here (JWT-shaped, as the app reads its expiry from it) is kept in BackendStore.tokens, so later requests that carry
// it are served as that user.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class AuthArea : BackendArea {
    override val schemaResource = "/stubs/graphql/auth.graphqls"

    /** Passwords by email address (BackendStore.User.email). */
    val passwords = ConcurrentHashMap<String, String>()

    /** Push tokens of the devices bound for push notifications, with the id of the user each belongs to. */
    val pushBindings = ConcurrentHashMap<String, String>()

    /** When refresh tokens issued here stop being valid, in epoch seconds (as the app reads refreshExpiresIn). */
    @Volatile var refreshExpiresAt: Int = 2_000_000_000 // 2033-05-18

    /** How long the access tokens issued here last, in seconds. */
    @Volatile var tokenLifetimeSeconds: Long = 3600

    private val issued = AtomicInteger()

    /** The refresh tokens issued here that are still honoured, with their users' ids; remove one to refuse it. */
    val refreshTokens = ConcurrentHashMap<String, String>()

    /** The backend's address as its tokens name it (their "iss"): the app matches a masquerade token's issuer to its markets' backends. */
    @Volatile var issuer: String = "https://api.supplier.example/"

    /**
     * Staff's masquerade (J4): an access token for the user [userId] that names this backend as its issuer, as the staff
     * site puts it in the app's masquerade link (app://mobile.example/app/masquerade/token=<token>). Requests that carry it are
     * served as that user.
     */
    fun masquerade(userId: String, store: BackendStore): String {
        val now = System.currentTimeMillis() / 1000
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = encoder.encodeToString("{\"iss\":\"$issuer\",\"sub\":\"$userId\",\"iat\":$now,\"exp\":${now + tokenLifetimeSeconds}}".toByteArray())
        val token = "${encoder.encodeToString("{\"alg\":\"none\"}".toByteArray())}.$payload.masquerade-${issued.incrementAndGet()}"
        store.tokens[token] = userId
        return token
    }

    /** A new access token for the user of [refreshToken], or the backend's refused-refresh error. */
    private fun refreshed(refreshToken: String, store: BackendStore): Map<String, Any?> {
        val userId = refreshTokens[refreshToken] ?: throw GraphqlErrorException.newErrorException()
            .message("Invalid refresh token.").extensions(mapOf("errorCode" to "KT-CT-1135")).build()
        val token = jwt(issued.incrementAndGet())
        store.tokens[token] = userId
        return mapOf("token" to token, "refreshToken" to refreshToken, "refreshExpiresIn" to refreshExpiresAt)
    }

    /** An access token shaped as the backend's (a JWT whose payload says when it was issued and expires); unsigned. */
    private fun jwt(n: Int): String {
        val now = System.currentTimeMillis() / 1000
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("{\"alg\":\"none\"}".toByteArray())
        val payload = encoder.encodeToString("{\"iat\":$now,\"exp\":${now + tokenLifetimeSeconds + n}}".toByteArray())
        return "$header.$payload.token-$n"
    }

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Mutation") {
            it.dataFetcher("obtainKrakenToken", DataFetcher { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                (input["refreshToken"] as String?)?.let { refresh -> return@DataFetcher refreshed(refresh, store) }
                val email = input["email"] as String?
                val user = store.users.values.firstOrNull { user -> user.email == email }
                if (user == null || email == null || passwords[email] != input["password"]) {
                    throw GraphqlErrorException.newErrorException().message("Invalid email or password.").build()
                }
                val n = issued.incrementAndGet()
                val token = jwt(n)
                store.tokens[token] = user.id
                refreshTokens["refresh-$n-of-${user.id}"] = user.id
                mapOf("token" to token, "refreshToken" to "refresh-$n-of-${user.id}", "refreshExpiresIn" to refreshExpiresAt)
            })
                .dataFetcher("deletePushNotificationBinding", DataFetcher { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val removed = pushBindings.remove(input["token"] as String)
                    mapOf("status" to if (removed != null) "SUCCESSFUL" else "FAILED")
                })
        }
}
