/*
 * Builds session-related use cases: user masquerading, account inspection, choosing the start
 * destination and the support experience. Each function only forwards its arguments to the
 * matching implementation. The object has no Dagger annotations, so callers must supply every
 * dependency themselves.
 */
package app.di6

import account.AccountRepository
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import appconfig.AppConfigFetcher
import nn.AuthenticationRepository
import flags.FeatureFlagManager
import masquerade.MasqueradeUserUseCase
import masquerade.MasqueradeUserUseCaseImpl
import masquerade.TokenInspector
import mobile.kraken.router.StartDestinationProvider
import mobile.kraken.router.StartDestinationUseCase
import mobile.kraken.router.StartDestinationUseCaseImpl
import navigation3.ScreenProvider
import support.AccountInspector
import support.AccountInspectorImpl
import support.SupportExperience
import support.SupportExperienceImpl

internal object SessionModule {

    fun createSessionManager(
        tokenInspector: TokenInspector,
        authenticationRepository: AuthenticationRepository,
        appConfigFetcher: AppConfigFetcher,
        krakenSelectionRepository: KrakenSelectionRepository,
        testEndpointSettings: TestEndpointSettings,
    ): MasqueradeUserUseCase = MasqueradeUserUseCaseImpl(
        tokenInspector = tokenInspector,
        authenticationRepository = authenticationRepository,
        appConfigFetcher = appConfigFetcher,
        krakenSelectionRepository = krakenSelectionRepository,
        testEndpointSettings = testEndpointSettings,
    )

    fun createAccountInspector(accountRepository: AccountRepository, appConfigFetcher: AppConfigFetcher): AccountInspector {
        return AccountInspectorImpl(accountRepository, appConfigFetcher)
    }

    internal fun createProviderRegistry(
        authenticationRepository: AuthenticationRepository,
        providers: Set<@JvmSuppressWildcards StartDestinationProvider>,
    ): StartDestinationUseCase = StartDestinationUseCaseImpl(
        authenticationRepository = authenticationRepository,
        providers = providers,
    )

    /**
     * Takes the FeatureFlagManager type, not the FeatureFlagManager2 type that AccountReportModule
     * uses.
     */
    fun createFeatureGate(
        featureFlagManager: FeatureFlagManager,
        configuration: ScreenProvider,
    ): SupportExperience = SupportExperienceImpl(
        featureFlagManager = featureFlagManager,
        configuration = configuration,
    )

}
