package meterreadingjobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.kraken.account.KrakenAccountService
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import stubs.graphql.AccountArea
import stubs.graphql.MeterReadingArea
import testsupport.FailOnErrorLogger

/**
 * The stand-in backend with the account and meter-reading areas and one signed-in user, Ada, who
 * holds [accountNumber].
 */
class MeterReadingBackend(val accountNumber: String) : AutoCloseable {
    val accounts = AccountArea().apply { userAccounts["user-1"] = listOf(accountNumber) }
    val meterReadings = MeterReadingArea()
    val backend = signedInBackend(accounts, meterReadings, accounts = listOf(accountNumber))
    val store get() = backend.store

    /** NetworkModule's authenticated client, pointed at the loopback backend by the endpoint setting. */
    val client by lazy { accountjobs.signedInClient(backend, "token-of-user-1") }

    /** The app's settings store for [name]. */
    fun settings(name: String) = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

    /** The app's account repository over the Kraken account service, with the accounts loaded as at sign-in. */
    fun signedInAccounts() = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings("accounts"))
        .also { runBlocking { it.refreshAccounts() } }

    /** Operation names the app sent, in order. */
    val operations: List<String?> get() = backend.requests.map { it.operationName }

    override fun close() = backend.close()
}
