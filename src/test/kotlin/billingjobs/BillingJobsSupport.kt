package billingjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dalvetia.LordeRioInfo
import app.kraken.account.AccountService
import app.kraken.selection.KrakenSelectionRepository
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import repository.LedgerRepositoryImpl

/** Shared set-up of the billing jobs' tests: the signed-in user's market, accounts and ledgers as the app keeps them. */
internal fun settings(name: String) =
    SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, 0))

/** The market the user chose at login (app.kraken.selection's repository keeps it in memory here). */
internal class SelectedMarket(market: LordeRioInfo) : KrakenSelectionRepository {
    private val selected = MutableStateFlow(market)
    override fun getSelectedKraken() = selected.value
    override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
    override fun observeSelectedKraken() = selected
}

/**
 * The app's account repository over the user's [accountNumbers]; the account list comes from AccountService, whose
 * GraphQL implementation is out of the build (as in paymentsettings.BankTransferDetailsViewModelTest).
 */
internal fun accounts(vararg accountNumbers: String) = AccountRepositoryImpl(
    object : AccountService {
        override suspend fun fetchAccounts() = Unit
        override fun observeAccounts() = flowOf(accountNumbers.map(::Account))
    },
    {}, settings("accounts"),
)

/** The app's ledger repository over the backend, as app/di4 joins it. */
internal fun ledgers(client: ApolloClient, market: KrakenSelectionRepository) =
    LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(market)), market, settings("ledgers"), Dispatchers.IO)
