/*
 * Shows the heating schedules of one heat pump zone and lets the user pick a day, copy one day's
 * schedule to other days and edit time segments. A view model is built from the controller and
 * zone, taken from a factory store in the composition and scoped to the navigation back stack
 * entry. Its view state flow is collected into Compose state, and each recomposition draws the
 * loading, schedule or edit overlay from it. User input goes back to the view model only as
 * HeatpumpSchedulesEvent values passed to onAction. The factory store must be provided higher in
 * the composition, or the screen throws at once.
 */
package heatpump.controls.oeschedules

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.device.settings.ZoneType
import app.heatpump.navigation.HeatpumpNavigator
import app.heatpump.schedule.HeatpumpSchedulesViewModel
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.resources.R
import app.schedule.CopyState
import app.units.Temperature
import coral.theme.CoralTheme
import coral.ui.octopusToolbar
import coral.ui.toolbarBackButton
import heatpump.HeatpumpController
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import heatpump.schedule.ui.DaySelector
import heatpump.schedule.ui.DaySelectorColors
import heatpump.schedule.ui.ScheduleEditOverlay
import heatpump.schedule.ui.TemperatureOption
import heatpump.schedule.ui.scheduleCopyActionButtons
import heatpump.schedule.ui.scheduleCopyTitle
import heatpump.schedule.ui.schedules

/**
 * The controller gives the account number and device id. The zone gives the zone type, temperature
 * range, name and demand flag, and for a water zone the target temperature.
 */
@Composable
public fun OEHeatpumpSchedulesScreen(
    heatpump: HeatpumpController,
    zone: HeatpumpZone,
    navigator: HeatpumpNavigator
) {
    // Both the viewed and demanded modes are fixed to Heating. isHotWater is true only when the
    // zone is a HeatpumpWaterZone.
    val creator: (HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory) -> ComposeViewModel<HeatpumpSchedulesEvent, HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState> = { factory ->
        factory.create(
            accountNumber = heatpump.accountNumber,
            viewDeviceId = heatpump.id,
            viewZone = zone.zone,
            viewMode = HeatPumpMode.Heating,
            demandedMode = HeatPumpMode.Heating,
            isHotWater = zone is HeatpumpWaterZone,
            temperatureRange = zone.temperatureRange
        )
    }

    // Resolve the view model through the factory store provided by the composition
    val key = HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory::class.qualifiedName
    // The remember block below runs only on the first composition, so it uses the creator captured
    // at that point.
    val currentCreator by rememberUpdatedState(creator)
    // The back stack entry owns the view model, so it lasts as long as this destination stays on
    // the stack.
    val owner = navBackStackViewModelStoreOwner()
    // A missing store throws an IllegalStateException with this message instead of failing later
    // on a null.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // There are no remember keys, so a later change to heatpump or zone does not rebuild the view
    // model. The store lookup is cast to the factory type before it is passed to the creator.
    val composeViewModel = remember {
        currentCreator(factoryStore.get(HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory::class.java) as HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory)
    }
    // The key is the factory class's qualified name, so every use of this screen under the same
    // owner resolves to one stored view model.
    val viewModel = androidArchitectureViewModel(key, owner, viewModelFactory(composeViewModel, owner))
    // Remembering the flow gives collectAsState the same flow on every recomposition, so it is not
    // collected again.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // viewState is read fresh on each recomposition, while onAction is a bound reference to the
    // view model's handler.
    val (viewState, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            octopusToolbar(
                title = stringResource(R.string.heatpump_schedules_title, zone.name),
                navigationIcon = {
                    IconButton(onClick = { onAction(HeatpumpSchedulesEvent.OnCopyOfSchedulesStart) }) {
                        Icon(Icons.Default.Home, "")
                    }
                },
                actions = {
                    toolbarBackButton(onClick = { navigator.goBack() })
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {

            // The loading view is shown only while the state is Loading and fades out over 500 ms.
            // Its enter uses the default animation.
            AnimatedVisibility(
                visible = viewState is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Loading,
                exit = fadeOut(animationSpec = tween(500)),
            ) {
                HeatpumpSchedulesComposables.schedulesLoading()
            }

            // The schedule content fades in over 500 ms once the state becomes Schedules.
            AnimatedVisibility(
                visible = viewState is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules,
                enter = fadeIn(animationSpec = tween(500)),
            ) {
                // The content lambda is entered only while visible is true, which is when
                // viewState is Schedules.
                val schedulesState = viewState as HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The plain day title is shown only while no copy is in progress, that is
                    // while the copy state is Idle.
                    AnimatedVisibility(visible = schedulesState.scheduleCopyState is CopyState.Idle) {
                        HeatpumpSchedulesComposables.scheduleDayTitle()
                    }

                    // The copy title and the copy action buttons further down both depend on the
                    // same copyAvailable flag, so they appear and disappear together.
                    AnimatedVisibility(visible = schedulesState.copyAvailable) {
                        scheduleCopyTitle(schedulesState.selectedDayOfWeek)
                    }

                    DaySelector(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        dayOfWeek = schedulesState.selectedDayOfWeek,
                        copyState = schedulesState.scheduleCopyState,
                        colors = DaySelectorColors(
                            when (zone.zone) {
                                // The primary colour follows the zone type. For example, ZONE_2
                                // uses heatingPrimary and WATER uses waterPrimary. Any other type
                                // throws during composition.
                                ZoneType.ZONE_1, ZoneType.ZONE_2, ZoneType.AUXILIARY -> CoralTheme.colors.heatingPrimary
                                ZoneType.WATER -> CoralTheme.colors.waterPrimary
                                else -> error("Unsupported controlsZone: ${zone.zone}")
                            },
                            when (zone.zone) {
                                // The secondary colour is chosen the same way, so both branches
                                // must list the same zone types.
                                ZoneType.ZONE_1, ZoneType.ZONE_2, ZoneType.AUXILIARY -> CoralTheme.colors.heatingSecondary
                                ZoneType.WATER -> CoralTheme.colors.waterSecondary
                                else -> error("Unsupported controlsZone: ${zone.zone}")
                            },
                            CoralTheme.colors.surface,
                            CoralTheme.colors.onSurface,
                        ),
                        onDaySelected = { dayOfWeek -> onAction(HeatpumpSchedulesEvent.OnDaySelected(dayOfWeek)) },
                        onCopyDayToggled = { dayOfWeek -> onAction(HeatpumpSchedulesEvent.OnDayToCopyToSelected(dayOfWeek)) },
                    )

                    AnimatedVisibility(visible = schedulesState.copyAvailable) {
                        scheduleCopyActionButtons(
                            dayOfWeek = schedulesState.selectedDayOfWeek,
                            copyState = schedulesState.scheduleCopyState,
                            onConfirm = { onAction(HeatpumpSchedulesEvent.OnCopyOfSchedulesConfirm) },
                            onCancel = { onAction(HeatpumpSchedulesEvent.OnCopyOfSchedulesCancel) },
                        )
                    }

                    // The third argument is true only while the copy state is Active. Each segment
                    // gets its colours from scheduleColours using the zone type, and tapping a
                    // segment sends OnSegmentTapped.
                    schedules(
                        zone.isDemandingHeat,
                        HeatPumpMode.Heating,
                        schedulesState.scheduleCopyState is CopyState.Active,
                        schedulesState.selectedDaySegments,
                        schedulesState.scheduleEditState,
                        { segment -> scheduleColours(scheduleSegment = segment, zone = zone.zone) },
                        { segment -> onAction(HeatpumpSchedulesEvent.OnSegmentTapped(segment)) },
                    )
                }
            }
        }
    }

    // The edit overlay is composed only for the Schedules state, and the smart cast lets
    // scheduleEditState be read without a cast.
    if (viewState is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules) {
        ScheduleEditOverlay(
            viewState.scheduleEditState,
            HeatPumpMode.Heating,
            if (zone is HeatpumpWaterZone) {
                // A water zone offers a single fixed temperature, its current target read as
                // Celsius. Other zones pass TemperatureOption.None.
                TemperatureOption.Fixed(Temperature.Celsius(zone.targetTemperature))
            } else {
                TemperatureOption.None
            },
            zone.temperatureRange,
            onEditTypeSelected = { scheduleEditState, editType ->
                onAction(HeatpumpSchedulesEvent.OnEditingSegment(scheduleEditState, editType))
            },
            onConfirm = { scheduleEditState -> onAction(HeatpumpSchedulesEvent.OnSaveChangedSegment(scheduleEditState)) },
            onDismiss = { onAction(HeatpumpSchedulesEvent.OnSegmentEditDismissed) },
            onCancel = { onAction(HeatpumpSchedulesEvent.OnDismissComplete) },
            onDelete = { scheduleEditState -> onAction(HeatpumpSchedulesEvent.OnInvalidDialogDismissed(scheduleEditState)) },
        )
    }
}
