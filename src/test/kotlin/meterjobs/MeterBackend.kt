package meterjobs

import account.AccountRepositoryImpl
import accountjobs.adaLovelace
import accountjobs.signedInBackend
import android.content.Context
import app.kraken.account.KrakenAccountService
import app.property4.PropertyRepositoryImpl
import kotlinx.coroutines.runBlocking
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import testsupport.FailOnErrorLogger
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import com.russhwolf.settings.SharedPreferencesSettings
import stubs.graphql.AccountArea
import stubs.graphql.MeterArea

/** The stand-in backend with the account and meter areas and one signed-in user, Ada, who holds [accountNumber]. */
class MeterBackend(val accountNumber: String = "A-IT000001") : AutoCloseable {
    val accounts = AccountArea().apply { userAccounts["user-1"] = listOf(accountNumber) }
    val meters = MeterArea()
    val backend = signedInBackend(accounts, meters, accounts = listOf(accountNumber), user = adaLovelace.copy(mobile = "+393331234567"))
    val store get() = backend.store

    /** NetworkModule's authenticated client, pointed at the loopback backend by the endpoint setting. */
    val client by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's settings store for [name]. */
    fun settings(name: String) = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

    /**
     * The app's account and property repositories in [krakens]'s market, loaded as at sign-in, before any screen
     * watches them (see accountjobs.AccountPickerPropertyViewModelTest).
     */
    fun signedInAccountsAndProperties(krakens: KrakenSelectionRepository, settingsName: String): Pair<AccountRepositoryImpl, PropertyRepositoryImpl> {
        val settings = settings(settingsName)
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(accountNumber)
        }
        return accounts to properties
    }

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
