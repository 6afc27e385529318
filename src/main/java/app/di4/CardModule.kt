/*
 * Adds dashboard card factories to a Dagger multibound Set<ScreenContentFactory> and binds
 * CardBalanceSource to AuthenticatedKrakenPromptImpl, all in the singleton Hilt component. Each
 * card item wraps either a view-model factory or a repository that Dagger resolves from other
 * bindings. The module keeps no state. None of its methods is scoped, so Dagger calls them again,
 * building fresh card items, whenever the set or CardBalanceSource is injected.
 */
package app.di4

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import account.contextswitch.AccountHasSmartMeterUseCase
import app.analytics4.AnalyticsProvider
import app.talrevex.TalreVexRepository
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel
import app.referrals.card.ReferralsCardViewModel
import dashboard.octopus.BookSmartMeterDashboardItem
import dashboard.octopus.LordeRioDashboardItem
import dashboard.octopus.TalreVexDashboardItem
import dashboard.octopus.ReferralsDashboardItem
import dashboard.octopus.SubmitMeterReadingDashboardItem
import dashboard.toolbar.AuthenticatedKrakenPromptImpl
import dashboard.usecase.CardBalanceSource
import lorderio.viewmodel.LordeRioViewModel
import app.kraken.selection.KrakenSelectionRepository
import nn.AuthenticationRepository
import smartmeter2.BookSmartMeterCardViewModel
import ui.content.ScreenContentFactory

@Module
@InstallIn(SingletonComponent::class)
object CardModule {
    @Provides
    @IntoSet
    fun provideBookSmartMeterCard(
        bookSmartMeterFactory: BookSmartMeterCardViewModel.Factory,
    ): ScreenContentFactory = BookSmartMeterDashboardItem(
        bookSmartMeterFactory = bookSmartMeterFactory,
    )

    /**
     * Same shape as the smart-meter card: the LordeRio view-model factory is passed through
     * unchanged to the dashboard item.
     */
    @Provides
    @IntoSet
    fun provideLordeRioCard(
        lordeRioViewModelFactory: LordeRioViewModel.Factory,
    ): ScreenContentFactory = LordeRioDashboardItem(
        lordeRioViewModelFactory = lordeRioViewModelFactory,
    )

    @Provides
    fun provideAuthenticatedKrakenPrompt(
        krakenSelectionRepository: KrakenSelectionRepository,
        authenticationRepository: AuthenticationRepository,
    ): CardBalanceSource = AuthenticatedKrakenPromptImpl(
        krakenSelectionRepository = krakenSelectionRepository,
        authenticationRepository = authenticationRepository,
    )

    /**
     * Unlike the other cards, this one is built directly from a repository and an analytics
     * provider rather than from a view-model factory.
     */
    @Provides
    @IntoSet
    fun provideTalreVexCard(
        talreVexRepository: TalreVexRepository,
        analyticsProvider: AnalyticsProvider,
    ): ScreenContentFactory = TalreVexDashboardItem(
        talreVexRepository = talreVexRepository,
        analyticsProvider = analyticsProvider,
    )

    /**
     * The module parameter is passed under the constructor's name referralsViewModelFactory.
     */
    @Provides
    @IntoSet
    fun provideReferralsCard(
        referralsCardViewModelFactory: ReferralsCardViewModel.Factory,
    ): ScreenContentFactory = ReferralsDashboardItem(
        referralsViewModelFactory = referralsCardViewModelFactory,
    )

    /**
     * Besides the view-model factory, this card also receives AccountHasSmartMeterUseCase, passed
     * as accountHasSmartMeters.
     */
    @Provides
    @IntoSet
    fun provideSubmitMeterReadingCard(
        submitMeterReadingCardViewModelFactory: SubmitMeterReadingCardViewModel.Factory,
        accountHasSmartMeters: AccountHasSmartMeterUseCase,
    ): ScreenContentFactory = SubmitMeterReadingDashboardItem(
        factory = submitMeterReadingCardViewModelFactory,
        accountHasSmartMeters = accountHasSmartMeters,
    )
}
