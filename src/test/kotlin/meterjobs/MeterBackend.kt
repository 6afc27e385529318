package meterjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import com.russhwolf.settings.SharedPreferencesSettings
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import stubs.graphql.MeterArea

/** The stand-in backend with the account and meter areas and one signed-in user, Ada, who holds [accountNumber]. */
class MeterBackend(val accountNumber: String = "A-IT000001") : AutoCloseable {
    val accounts = AccountArea().apply { userAccounts["user-1"] = listOf(accountNumber) }
    val meters = MeterArea()
    val store = BackendStore().apply {
        users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+393331234567")
        tokens["token-of-user-1"] = "user-1"
        accounts[accountNumber] = BackendStore.Account(accountNumber)
    }
    val backend = GraphQlBackend(store, areas = listOf(accounts, meters))

    /** NetworkModule's authenticated client, pointed at the loopback backend by the endpoint setting. */
    val client by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's settings store for [name]. */
    fun settings(name: String) = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}

/** The market chosen on the device (KrakenSelectionRepositoryImpl keeps it in settings; here it is held in memory). */
fun marketSelection(market: LordeRioInfo) = object : KrakenSelectionRepository {
    private val selected = MutableStateFlow(market)
    override fun getSelectedKraken() = selected.value
    override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
    override fun observeSelectedKraken() = selected
}

/** A collaborator the code under test must not call on this path (another market's service): fails the test if it is. */
inline fun <reified T : Any> notOnThisPath(why: String): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name == "toString") "${T::class.simpleName} ($why)" else throw AssertionError("${T::class.simpleName}.${method.name} called: $why")
    } as T

val italy: LordeRioInfo = Market.Italy
