package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import app.devicesettings.PreferenceScheduleMapper
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.SmartControlRepository
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import featureflags.FeatureFlagManager2
import fentania.StartBumpChargeUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The preferences view state of a device that is not a network device: the view model's entry to
 * viewState, with its own names for the repositories and the mapper.
 */
@Composable
internal fun createViewState(
    events: Flow<FlexDevicePreferencesViewModel.Event>,
    account: Account,
    device: FentaNiaDevice,
    deviceStateRepository: FentaNiaDeviceSettingsRepository,
    smartControlRepository: SmartControlRepository,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    preferenceModelFactory: PreferenceScheduleMapper,
    startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
): FlexDevicePreferencesViewModel.ViewState =
    viewState(
        events = events,
        account = account,
        device = device,
        deviceRepository = deviceStateRepository,
        smartControlRepository = smartControlRepository,
        preferenceRepository = preferencesRepository,
        preferenceScheduleMapper = preferenceModelFactory,
        startBumpChargeAndRefreshStatusUseCase = startBumpChargeAndRefreshStatusUseCase,
        featureFlagManager = featureFlagManager,
        logger = logger,
    )
