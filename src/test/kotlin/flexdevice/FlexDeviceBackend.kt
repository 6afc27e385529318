package flexdevice

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.repository.DevicesRepositoryImpl
import app.kraken.account.KrakenAccountService
import app.kraken.selection.KrakenSelectionRepository
import app.kraken.selection.KrakenSelectionRepositoryImpl
import app.kraken.selection.LocaleKrakenMapperImpl
import app.market.Market
import app.property4.PropertyRepositoryImpl
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.Locale
import kraken.settings.ObservableKrakenSettings
import krakens.AvailableKrakens
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger

/**
 * The stand-in backend with the flex area (the devices), the flex device area (telemetry, charge history,
 * onboarding) and the account area (accounts and properties), a signed-in user with account [account] and its
 * property [propertyId], and the app's Apollo client pointed at it.
 */
class FlexDeviceBackend(val account: Account = Account("A-12AB34CD"), val propertyId: String = "1001") : AutoCloseable {
    val flex = FlexArea()
    val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(account.number)
        properties[account.number] = listOf(AccountArea.Property(propertyId, "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    val flexDevice = FlexDeviceArea(accountArea)
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900123")
        tokens["token-of-user-1"] = "user-1"
        accounts[account.number] = BackendStore.Account(account.number)
    }
    val backend = GraphQlBackend(store, areas = listOf(flex, flexDevice, accountArea))

    /** NetworkModule's authenticated client, the endpoint setting pointing at the loopback backend. */
    val client: ApolloClient by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    private val settings by lazy { SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-device", 0)) }

    /** The app's market selection (AppModule.createKrakenSelectionRepository) on a UK device, every market available. */
    val krakens: KrakenSelectionRepository by lazy {
        val available = object : AvailableKrakens {
            override fun invoke() = Market.all
            override fun defaultKraken() = Market.GreatBritain
        }
        KrakenSelectionRepositoryImpl(ObservableKrakenSettings(available, settings), LocaleKrakenMapperImpl(Locale.UK, available), available)
    }

    /** The app's account, property and device repositories over the client (ServiceModule, AppModule). */
    val accounts by lazy { AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings) }
    val properties by lazy { PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens) }
    val devices by lazy { DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client)) }

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
