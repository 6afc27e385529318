package chargeronboardingjobs

import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.ChargerOnboardingArea
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import stubs.graphql.GraphQlBackend

/**
 * The stand-in backend for setting up an own-brand charger: the account area (the user's account [accountNumber] and
 * its property [propertyId]), the flex areas (the onboarding wizard's start and types) and the charger onboarding area
 * (OCPP credentials, the wizard's later steps), a signed-in user, and the app's Apollo client pointed at it.
 */
class ChargerOnboardingBackend(val accountNumber: String = "A-12AB34CD", val propertyId: String = "1001") : AutoCloseable {
    private val flex = FlexArea()
    private val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(accountNumber)
        properties[accountNumber] = listOf(AccountArea.Property(propertyId, "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    val flexDevice = FlexDeviceArea(accountArea)
    val charger = ChargerOnboardingArea(flexDevice)
    private val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
        accounts[accountNumber] = BackendStore.Account(accountNumber)
    }
    val backend = GraphQlBackend(store, areas = listOf(flex, flexDevice, accountArea, charger))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
