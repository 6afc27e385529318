package app.fendadex

import account.model.Account
import androidx.compose.runtime.Composable
import app.dalvetia.LordeRioInfo
import app.energy.meter.FlowDirection
import app.fendadex.FendaDexCardViewModel.FendaDexViewState
import app.logging.AppLogger
import app.property3.Property
import app.property5.PropertyMetersRepository
import featureflag.FeatureFlagManager2
import fendadex.FendaDexRepository
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import utility.consumption.UtilityResource

/**
 * The card state under the names [FendaDexCardViewModel] passes its collaborators by: the selected
 * utility and the meter directions of the card, and the enabled Kraken instance.
 */
@Composable
internal fun viewState(
    account: Account,
    property: Property,
    events: Flow<Any>,
    meteredDirections: Set<FlowDirection>,
    fendaDexRepository: FendaDexRepository,
    logger: AppLogger,
    utilityResource: UtilityResource?,
    enabledKraken: LordeRioInfo?,
    featureFlagManager: FeatureFlagManager2,
    ledgerRepository: LedgerRepository,
    meterRepository: PropertyMetersRepository,
): FendaDexViewState = viewState(
    activeAccount = account,
    property = property,
    selectedResource = utilityResource,
    flowDirections = meteredDirections,
    eventsFlow = events,
    repository = fendaDexRepository,
    logger = logger,
    lordeRio = enabledKraken,
    flags = featureFlagManager,
    ledgersRepository = ledgerRepository,
    propertyMetersRepository = meterRepository,
)
