/*
 * Hilt module that assembles the LordeRio status, status-fetch and link use cases that
 * LordeRioPresenterFactory injects. Both status use cases take the same three inputs: the
 * campaigns, LordeRio and selection repositories. The link factory needs only the selection and
 * authentication repositories. No provider is scoped, so every injection point gets a fresh use
 * case object and state held inside one is not shared.
 */
package lorderio

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nn.AuthenticationRepository
import app.lorderio.LordeRioRepository
import app.lorderio.LordeRioStatusUseCase
import app.lorderio.LordeRioStatusUseCaseImpl
import app.lorderio.FetchLordeRioStatusUseCase
import app.lorderio.FetchLordeRioStatusUseCaseImpl
import app.lorderio.HeadlessUrlFactory
import app.lorderio.HeadlessUrlFactoryImpl
import app.kraken.selection.KrakenSelectionRepository
import campaign2.CampaignsRepository

@Module
@InstallIn(SingletonComponent::class)
public object LordeRioUseCaseFactory {
    /**
     * Arguments are positional, so their order must follow the implementation's constructor:
     * campaigns, LordeRio, then selection repository.
     */
    @Provides
    public fun createLordeRioStatus(
        campaignsRepository: CampaignsRepository,
        lordeRioRepository: LordeRioRepository,
        krakenSelectionRepository: KrakenSelectionRepository
    ): LordeRioStatusUseCase = LordeRioStatusUseCaseImpl(campaignsRepository,lordeRioRepository,krakenSelectionRepository)

    @Provides
    public fun createFetchLordeRioStatus(
        campaignsRepository: CampaignsRepository,
        lordeRioRepository: LordeRioRepository,
        krakenSelectionRepository: KrakenSelectionRepository
    ): FetchLordeRioStatusUseCase = FetchLordeRioStatusUseCaseImpl(campaignsRepository,lordeRioRepository,krakenSelectionRepository)

    /**
     * The selection repository is passed first, the reverse of this method's parameter order, to
     * match the positional constructor.
     */
    @Provides
    public fun createGetLordeRioLink(
        authenticationRepository: AuthenticationRepository,
        krakenSelectionRepository: KrakenSelectionRepository
    ): HeadlessUrlFactory = HeadlessUrlFactoryImpl(krakenSelectionRepository,authenticationRepository)
}
