package accountjobs

import stubs.graphql.BackendArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/** The signed-in user of the job tests (Great Britain). */
val adaLovelace = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")

/**
 * The backend stand-in serving [areas], with [user] signed in under the token "token-of-user-1" (see [signedInClient])
 * and the [accounts] the store knows.
 */
fun signedInBackend(vararg areas: BackendArea, accounts: List<String> = emptyList(), user: BackendStore.User = adaLovelace) = GraphQlBackend(
    BackendStore().apply {
        users[user.id] = user
        tokens["token-of-user-1"] = user.id
        accounts.forEach { this.accounts[it] = BackendStore.Account(it) }
    },
    areas = areas.toList(),
)
