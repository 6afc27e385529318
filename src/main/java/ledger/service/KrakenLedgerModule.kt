package ledger.service

import com.apollographql.apollo.ApolloClient
import app.kraken.selection.KrakenSelectionRepository
import repository.LedgerRepository
import repository.LedgerRepositoryImpl
import com.russhwolf.settings.ObservableSettings

/**
 * Plain factory functions with no state or caching; each call builds a new instance.
 */
object KrakenLedgerModule {

    fun createLedgerService(
        client: ApolloClient,
        ledgerCodeToLedgerTypeMapper: LedgerCodeMapper
    ): KrakenLedgerService =
        ApolloKrakenLedgerService(client, ledgerCodeToLedgerTypeMapper)

    /**
     * Takes a KrakenLedgerService, so createLedgerService's result can be passed in as client.
     */
    fun createStatementService(
        client: KrakenLedgerService,
        krakenSelectionRepository: KrakenSelectionRepository,
        observableSettings: ObservableSettings
    ): LedgerRepository =
        LedgerRepositoryImpl(client, krakenSelectionRepository, observableSettings)

}
