/*
 * Hilt module in the singleton component that builds the factories for the two LordeRio view
 * models from shared use cases and a logger. The deeplink factory is added to a multibound map
 * under the LordeRioDeeplinkViewModel.Factory class key and typed only as a wildcard
 * ComposeViewModelFactory, so consumers reach it by looking up that key. The other factory is
 * bound directly to LordeRioViewModel.Factory and is injected by that type.
 */
package lorderio

import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.analytics4.AnalyticsProvider
import app.lorderio.LordeRioStatusUseCase
import app.lorderio.FetchLordeRioStatusUseCase
import app.lorderio.HeadlessUrlFactory
import app.featureflag.FeatureFlagManager2
import app.logging.AppLogger
import app.mvi.ComposeViewModelFactory
import lorderio.viewmodel.LordeRioDeeplinkViewModel
import lorderio.viewmodel.LordeRioViewModel

/**
 * Neither provider has a scope annotation, so Dagger calls it for each injection and every request
 * gets a new factory instance; the status, fetch and link use cases it receives are built by
 * LordeRioUseCaseFactory.
 */
@Module
@InstallIn(SingletonComponent::class)
public object LordeRioPresenterFactory {
    /**
     * Returns the deeplink view model's factory, which takes no feature flags or analytics, unlike
     * createLordeRioViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(LordeRioDeeplinkViewModel.Factory::class)
    public fun createLordeRioPresenter(
        lordeRioStatus: LordeRioStatusUseCase,
        fetchLordeRioStatus: FetchLordeRioStatusUseCase,
        getLordeRioLink: HeadlessUrlFactory,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> = LordeRioDeeplinkViewModel.FactoryImpl(
        lordeRioStatus = lordeRioStatus,
        fetchLordeRioStatus = fetchLordeRioStatus,
        getLordeRioLink = getLordeRioLink,
        logger = logger
    )

    /**
     * Arguments are passed by name because parameter and constructor names differ, e.g.
     * fetchLordeRioStatusUseCase becomes fetchLordeRioStatus.
     */
    @Provides
    public fun createLordeRioViewModel(
        fetchLordeRioStatusUseCase: FetchLordeRioStatusUseCase,
        lordeRioStatusUseCase: LordeRioStatusUseCase,
        getLordeRioLinkUseCase: HeadlessUrlFactory,
        featureFlagManager: FeatureFlagManager2,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): LordeRioViewModel.Factory = LordeRioViewModel.FactoryImpl(
        fetchLordeRioStatusUseCase = fetchLordeRioStatusUseCase,
        lordeRioStatusUseCase = lordeRioStatusUseCase,
        getLordeRioLinkUseCase = getLordeRioLinkUseCase,
        featureFlagManager = featureFlagManager,
        logger = logger,
        analyticsProvider = analyticsProvider
    )
}
