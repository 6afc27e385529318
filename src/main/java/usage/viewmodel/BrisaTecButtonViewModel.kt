/*
 * Turns an account, property and meter into a list of BrisaTecUi entries for Compose. The view
 * model reads the configuration from its screen provider and passes it, with its constructor
 * values, to a private composable. When the usage UI flag is on, that composable starts a fetch
 * keyed on the three inputs and observes the repository's agreements, mapping them to items. When
 * the flag is off it returns an empty list and never touches the repository. The factory keeps the
 * shared dependencies, so callers supply only the per-screen values.
 */
package usage.viewmodel

import account.model.Account
import agreement.TariffRepository as AgreementRepository
import agreement.BrisaTec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.consumption.BrisaTecUi
import app.energy.meter.MeterPoint
import app.error.ApiError
import app.error.OperationError
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.ui.config.UsageUiConfiguration
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import navigation3.ScreenProvider

class BrisaTecButtonViewModel(
    private val configuration: ScreenProvider,
    private val brisaTecRepository: AgreementRepository?,
    private val logger: AppLogger,
    private val account: Account,
    private val propertyId: String,
    private val meter: MeterPoint,
) : ComposeViewModel<Nothing, List<BrisaTecUi>>() {

    interface BrisaTecButtonViewModelFactory {
        fun create(
            account: Account,
            propertyId: String,
            meter: MeterPoint,
        ): ComposeViewModel<Nothing, List<BrisaTecUi>>
    }

    @Composable
    override fun viewState(events: Flow<Nothing>): List<BrisaTecUi> {
        // The screen provider is invoked here, during composition, so the flag read below comes
        // from the configuration current at this composition rather than one captured at
        // construction.
        return viewState(account, propertyId, meter, configuration(), brisaTecRepository, logger)
    }

    class BrisaTecButtonViewModelFactoryImpl(
        private val configuration: ScreenProvider,
        private val brisaTecRepository: AgreementRepository?,
        private val logger: AppLogger,
    ) : BrisaTecButtonViewModelFactory {
        override fun create(
            account: Account,
            propertyId: String,
            meter: MeterPoint,
        ): ComposeViewModel<Nothing, List<BrisaTecUi>> =
            BrisaTecButtonViewModel(
                configuration = configuration,
                brisaTecRepository = brisaTecRepository,
                logger = logger,
                account = account,
                propertyId = propertyId,
                meter = meter,
            )
    }
}

@Composable
private fun viewState(
    account: Account,
    propertyId: String,
    meter: MeterPoint,
    configuration: AppConfiguration,
    repository: AgreementRepository?,
    logger: AppLogger,
): List<BrisaTecUi> {
    val showTariff = configuration.usageUi.showBrisaTec
    // Enabling showBrisaTec without a repository is a wiring error, so this fails fast
    // instead of silently showing nothing.
    if (showTariff && repository == null) {
        throw IllegalArgumentException(
            "When `${
                UsageUiConfiguration::showBrisaTec.name
            }` is set to `$showTariff` then the optional dependency - `${
                AgreementRepository::class.simpleName ?: "UnknownType"
            }` must be provided for this client.",
        )
    }
    // A supplied repository is ignored while the flag is off; because of the throw above, a null
    // result here means the flag is off.
    val actualRepository = if (showTariff) repository else null
    // Returning before the effects means no fetch or observation starts while the flag is off.
    if (actualRepository == null) return emptyList()
    // Keyed on all three inputs, so a change to any of them cancels the running fetch and starts a
    // new one; its return value is unused, and the screen updates only through the flow observed
    // below.
    LaunchedEffect(meter, propertyId, account) {
        try {
            actualRepository.fetchUnit(
                account = account,
                meter = meter,
                propertyId = propertyId,
            )
        } catch (e: ApiError) {
            // Don't report api errors.
        } catch (e: OperationError) {
            // Only OperationError is logged; exceptions of any other type are not caught here.
            logger.logError(e)
        }
    }
    // remember keeps one Flow per key set, so collectAsState does not resubscribe on every
    // recomposition; until the first emission the state holds an empty list.
    val productAgreements = remember(meter, propertyId, account) {
        actualRepository.observeAgreements(account, meter, propertyId)
    }.collectAsState(initial = emptyList())
    // With the initial empty list, toItems yields a single Empty entry, so that is what shows
    // before the first emission.
    val items by remember(productAgreements) {
        derivedStateOf { productAgreements.value.toItems() }
    }

    return items
}

/**
 * Each agreement becomes one Item, and an empty list becomes exactly one Empty; for example, two
 * agreements give two Items and zero give [Empty], so with the flag on the result is never empty.
 */
private fun List<BrisaTec>.toItems(): List<BrisaTecUi> =
    map(BrisaTecUi::Item)
        .ifEmpty {
            listOf(BrisaTecUi.Empty)
        }
