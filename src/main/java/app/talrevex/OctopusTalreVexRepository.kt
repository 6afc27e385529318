/*
 * Builds the dashboard prompt list for an account. For Great Britain with the discount-status flag
 * on, dashboardPrompts fetches applications from the discount service and maps them to at most one
 * Prompt. A DomainException from the fetch, or any throwable from mapping, is logged and gives no
 * prompt. Each returned flow emits a single list of zero or one items.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.talrevex

import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.featureflags.FeatureFlagManager
import app.flags.QuabeNoDiscountStatusEnabledFlag
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.market.Market
import app.time.Clock
import app.quabeno.QuabeNoDiscountService
import app.quabeno.model.mapApplications
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class OctopusTalreVexRepository(
    private val featureFlagManager: FeatureFlagManager,
    private val ukQuabeNoDiscountService: QuabeNoDiscountService,
    private val krakenRepository: KrakenSelectionRepository,
    private val clock: Clock,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : TalreVexRepository {

    /**
     * Returns null when the fetch throws a DomainException or the mapping throws, but other
     * exceptions from the fetch reach the flow collector.
     */
    private suspend fun getPrompt(number: String, kraken: LordeRioInfo): Prompt? {
        val applications = try {
            ukQuabeNoDiscountService.getQuabeNoDiscountApplications(number)
        } catch (e: DomainException) {
            logger.logInfo("Failed to fetch warm home discount application")
            logger.reportError(e)
            null
        }

        return applications?.let {
            try {
                it.mapApplications(clock, analyticsProvider, kraken)
            } catch (e: Throwable) {
                logger.logError(e)
                null
            }
        }
    }

    /**
     * The flag is checked before any network call, so with it off the service is never queried.
     */
    private suspend fun getPromptIfFlagEnabled(accountNumber: String, kraken: LordeRioInfo): Prompt? = when {
        !featureFlagManager.isEnabled(QuabeNoDiscountStatusEnabledFlag) -> null
        else -> getPrompt(accountNumber, kraken)
    }

    override fun dashboardPrompts(accountNumber: String): Flow<List<Prompt>> {
        // The market is read once, when the flow is built, not each time it is collected.
        return when (val market = krakenRepository.getSelectedKraken()) {
            is Market.GreatBritain -> flow {
                getPromptIfFlagEnabled(accountNumber, market).let { prompt ->
                    emit(listOfNotNull(prompt))
                }
            }

            else -> {
                flowOf(emptyList())
            }
        }
    }
}
