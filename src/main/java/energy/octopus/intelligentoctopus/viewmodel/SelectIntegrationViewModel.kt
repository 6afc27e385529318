/*
 * Builds the integration-selection screen and tracks the user's choice. Init reads a
 * comma-separated feature-flag list of integration keys and keeps the integrations of every
 * provider whose key matches. From those it derives the set of integration types offered and
 * publishes the first UI state. It then fetches the promo card and keeps merging each observed
 * promo card into that state. `uiState` is null until init publishes, and selection updates made
 * before then are no-ops because every update copies a non-null state only.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import featureflag.FeatureFlag
import flags.FeatureFlagManager
import integration.Integration
import integration.IntegrationProvider
import integration.IntegrationType
import integration.providers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logger.Logger
import logging.logError
import network.NetworkFailure
import product.GetIOProductUseCase
import repository.PromoCardRepository
import resources.AppConfig
import text.toUiText
import textformat.formatUiText
import ui.SelectIntegrationUiState
import usecase.SelectIntegrationType

class SelectIntegrationViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val selectIntegrationType: SelectIntegrationType,
    private val featureFlagManager: FeatureFlagManager,
    private val getIOProductUseCase: GetIOProductUseCase,
    private val promoCardRepository: PromoCardRepository,
    private val logger: Logger,
) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow<SelectIntegrationUiState?>(null)
    val uiState = mutableUiState.asStateFlow()

    private val mutablePromoCardVisible = MutableStateFlow(false)
    val promoCardVisible = mutablePromoCardVisible.asStateFlow()

    init {
        viewModelScope.launch {
            // Entries are not trimmed, so a flag value such as "a, b" yields " b", which matches
            // no key. Case is ignored when matching.
            val availableIntegrations = featureFlagManager.getString(FeatureFlag.AvailableIntegrations).split(",")

            // An integration listed by several providers appears once per provider here; the set
            // built below removes the repeats in the derived types.
            val availableIntegrationTypes: List<Integration> = IntegrationProvider.entries
                .map { integrationProvider ->
                    integrationProvider.integrations()
                }
                .flatten()
                .filter { integrationType ->
                    availableIntegrations.any {
                        it.equals(integrationType.key(), ignoreCase = true)
                    }
                }

            // `toSet` keeps first-seen order, so `availableProviders.toList()` lists types in
            // provider-enum order.
            val availableProviders = availableIntegrationTypes
                .map {
                    it.providers()
                }
                .flatten()
                .map {
                    it.provides()
                }
                .toSet()

            val typesMap: Map<List<IntegrationType>, List<Integration>> = availableIntegrationTypes
                .groupBy {
                    it.providers().map { integrationTypeProviders -> integrationTypeProviders.provides() }
                }

            typesMap.keys

            // The state is set before the promo card is fetched or observed, so the `copy` in
            // `subscribeToPromoCard` has a non-null state to update.
            mutableUiState.value = SelectIntegrationUiState(
                header = AppConfig.selectIntegrationHeader().toUiText(),
                connectDescription = formatUiText(
                    AppConfig.selectIntegrationConnectDescription(),
                    getIOProductUseCase(null).displayName(),
                ),
                description = AppConfig.selectIntegrationDescription().toUiText(),
                heading = AppConfig.selectIntegrationHeading().toUiText(),
                availableProviders = availableProviders.toList(),
                selectedIntegrationType = null,
            )

            // Only `NetworkFailure` is caught in `fetchPromoCard`; any other exception ends this
            // coroutine before subscribing.
            fetchPromoCard()
            // `collectLatest` suspends for as long as the repository flow stays open, so this
            // coroutine lives until `viewModelScope` is cancelled.
            subscribeToPromoCard()
        }
    }

    /**
     * Fetch updated status of promo card, which will eventually apply to update |uiState.promoCard|.
     */
    private suspend fun fetchPromoCard() {
        try {
            promoCardRepository.fetchPromoCard()
        } catch (ex: NetworkFailure) {
            logger.logError(ex)
        }
    }

    /**
     * Updates the |uiState| underlying promoCard property on every promo card flow update.
     */
    private suspend fun subscribeToPromoCard() {
        promoCardRepository.observePromoCard().collectLatest { promoCard ->
            mutableUiState.update {
                it?.copy(
                    promoCard = promoCard,
                )
            }
        }
    }

    fun clearSelection() {
        mutableUiState.update {
            it?.copy(
                selectedIntegrationType = null,
            )
        }
    }

    /**
     * `selectIntegrationType` runs even when `uiState` is still null, in which case only the local
     * state update is skipped.
     */
    fun onIntegrationSelected(integrationType: IntegrationType) {
        selectIntegrationType(integrationType)
        mutableUiState.update {
            it?.copy(
                selectedIntegrationType = integrationType,
            )
        }
    }

    /**
     * Only records analytics; no state changes here.
     */
    fun onPromoCardClicked() {
        analyticsProvider.track(AnalyticsEvents.PromoCardClicked)
    }
}
