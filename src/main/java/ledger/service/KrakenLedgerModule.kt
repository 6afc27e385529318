/*
 * Registers ledger dependencies in Hilt's singleton component, so a single ledger service and a
 * single ledger repository are shared. The repository is built on that service, and the service
 * uses the authenticated Apollo client.
 */
package ledger.service

import app.di6.AuthenticatedGraphQl
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.apollographql.apollo.ApolloClient
import app.kraken.selection.KrakenSelectionRepository
import repository.LedgerRepository
import repository.LedgerRepositoryImpl
import com.russhwolf.settings.ObservableSettings

@Module
@InstallIn(SingletonComponent::class)
object KrakenLedgerModule {

    /**
     * Requires a LedgerCodeMapper binding in the graph, since this module does not provide one.
     */
    @Provides
    @Singleton
    fun createLedgerService(
        @AuthenticatedGraphQl
        client: ApolloClient,
        ledgerCodeToLedgerTypeMapper: LedgerCodeMapper
    ): KrakenLedgerService =
        ApolloKrakenLedgerService(client, ledgerCodeToLedgerTypeMapper)

    /**
     * Provides the LedgerRepository, passing in the service from the provider above as its client.
     */
    @Provides
    @Singleton
    fun createStatementService(
        client: KrakenLedgerService,
        krakenSelectionRepository: KrakenSelectionRepository,
        observableSettings: ObservableSettings
    ): LedgerRepository =
        LedgerRepositoryImpl(client, krakenSelectionRepository, observableSettings)

}
