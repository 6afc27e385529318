/*
 * Shows a heat pump's sensors so the user can rename each one, pick a primary sensor and save the
 * changes. A view model is built through a factory taken from the composition-local factory store.
 * Its view state is collected here, and user edits go back to it as SensorSettingsEvent actions
 * through onAction. Content appears only while the state is SensorListState, and each sensor row
 * is drawn by EditableSensorItem. A progress overlay fades in over the list while the state
 * reports that it is saving.
 */
package heatpump.controls.screens

import app.heatpump.sensor.HeatpumpSensorSettingsViewModel
import app.heatpump.sensor.HeatpumpSensorSettingsViewModel.SensorSettingsEvent
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.composeViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.ixralor.StandardCard
import app.description.SettingsDescription
import app.resources.R
import app.ui.actionrow.ActionButton
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.TextInput
import app.ui.actionrow.Toggle
import coral.theme.CoralTheme
import coral.ui.AppToolbar
import coral.ui.ToolbarBackButton
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The composition must provide LocalComposeViewModelFactoryStore, or the first composition throws.
 * The navigator is used only by the toolbar back button.
 */
@Composable
fun HeatpumpSensorSettingsScreen(
    navigator: AccountNavigator,
    heatpump: HeatpumpController,
    zenvoVel: HeatpumpZenvoVel,
) {
    // Keyed on heatpump and zenvoVel so the lambda changes only when the target changes, but
    // the creator below is remembered without keys and uses whichever lambda is current on first
    // composition.
    val createViewModel: (HeatpumpSensorSettingsViewModel.ViewModelFactory) -> ComposeViewModel<SensorSettingsEvent, HeatpumpSensorSettingsViewModel.SensorScreenState> =
        remember(heatpump, zenvoVel) {
            { factory -> factory.create(heatpump, zenvoVel) }
        }
    // The key depends only on the factory class and not on heatpump or zenvoVel, so every target
    // shares one key string.
    val key = HeatpumpSensorSettingsViewModel.ViewModelFactory::class.qualifiedName
    // Holds the lambda in state that is updated on every recomposition, so the block that reads
    // currentCreateViewModel sees the value current when that block runs.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // The elvis operator turns a missing store into an IllegalStateException rather than a null
    // dereference further down.
    val factoryStore: ComposeViewModelFactoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The factory is looked up once and kept for the lifetime of the composition
    val creator = remember {
        // The `as` cast on the next line throws if the store returns an object that is not a
        // HeatpumpSensorSettingsViewModel.ViewModelFactory.
        val factory = factoryStore.get(HeatpumpSensorSettingsViewModel.ViewModelFactory::class.java)
        // The block's result is the ComposeViewModel returned by factory.create(heatpump,
        // zenvoVel), and it is computed only once.
        currentCreateViewModel(factory as HeatpumpSensorSettingsViewModel.ViewModelFactory)
    }
    // composeViewModel takes the class-name key, the current store owner and a factory built
    // around creator by rememberViewModelFactory.
    val viewModel: ArchitectureComposeViewModel<SensorSettingsEvent, HeatpumpSensorSettingsViewModel.SensorScreenState> =
        composeViewModel(key, owner, rememberViewModelFactory(creator, owner))
    // The flow reference is taken on first composition and kept for later recompositions.
    val viewStateFlow = remember { viewModel.viewState }
    // collectAsState subscribes to the flow and recomposes on each emission, and .value is the
    // state at this composition.
    val viewState = viewStateFlow.collectAsState().value
    // Remembering the method reference per viewModel keeps its identity stable, which keeps the
    // callbacks below stable too.
    val onViewAction = remember(viewModel) { viewModel::onAction }
    val (state, onAction) = Pair(viewState, onViewAction)

    // Each callback is remembered on onAction, so the sensor rows receive the same lambda
    // instances across recompositions.
    val onRename: (String, String) -> Unit = remember(onAction) {
        { sensorCode, name -> onAction(SensorSettingsEvent.SensorRenamed(sensorCode, name)) }
    }
    // Sends the tapped sensor's code whether the toggle was switched on or off, and the view model
    // decides the result.
    val onToggleSensor: (String) -> Unit = remember(onAction) {
        { sensorCode -> onAction(SensorSettingsEvent.SetPrimarySensor(sensorCode)) }
    }
    val onSave: () -> Unit = remember(onAction) {
        { onAction(SensorSettingsEvent.Save) }
    }

    // The status bar and navigation bar insets are applied on top of the Scaffold's own content
    // padding.
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        topBar = {
            AppToolbar(
                navigationIcon = {
                    ToolbarBackButton(onClick = { navigator.goBack() })
                },
                content = {
                Row(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the zone icon as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(R.drawable.ic_heating_zone),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp),
                    )
                    Text(
                        text = zenvoVel.name,
                        color = CoralTheme.colors.textPrimary,
                        style = CoralTheme.typography.titleSmall,
                    )
                }
            })
        },
        containerColor = CoralTheme.colors.background,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Any other state shows only the toolbar over an empty box, and the saving overlay
            // sits inside this branch as well.
            if (state is HeatpumpSensorSettingsViewModel.SensorScreenState.SensorListState) {
                Column(modifier = Modifier.fillMaxHeight()) {
                    SettingsDescription(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(CoralTheme.colors.surface)
                            .padding(horizontal = 20.dp)
                            .padding(top = 10.dp, bottom = 20.dp),
                        textRes = R.string.heatpump_sensor_settings_description,
                    )
                    // weight(1f) makes the list fill the height left between the description and
                    // the save button, so the button stays at the bottom.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().weight(1f).padding(top = 20.dp),
                    ) {
                        // Rows are numbered from 1, so the first sensor gets index 1. A sensor is
                        // primary only when its code equals selectedCode, so if no code matches,
                        // every toggle is off.
                        itemsIndexed(state.sensorsStates) { index, sensor ->
                            EditableSensorItem(
                                sensor = sensor,
                                index = index + 1,
                                isPrimary = sensor.code == state.primarySensorCodeState.selectedCode,
                                onRename = onRename,
                                onToggleSensor = onToggleSensor,
                            )
                        }
                    }
                    // Whether saving is allowed comes entirely from state.isSaveEnabled, and the
                    // button does not check anything itself.
                    ActionButton(
                        modifier = Modifier.padding(12.dp).fillMaxWidth(),
                        text = stringResource(R.string.save),
                        enabled = state.isSaveEnabled,
                        size = ButtonSize.Large,
                        onClick = onSave,
                    )
                }
                // The overlay is placed after the Column in the same Box, so it is drawn above the
                // list and the button.
                AnimatedVisibility(
                    visible = state.isSaving,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

@Composable
private fun EditableSensorItem(
    sensor: HeatpumpSensorSettingsViewModel.SensorItemState,
    index: Int,
    isPrimary: Boolean,
    onRename: (String, String) -> Unit,
    onToggleSensor: (String) -> Unit,
) {
    // Local state lets typed text show at once. Keying it on sensor.name resets it whenever the
    // view model reports a different name, for example after it rejects or trims an edit.
    var name by remember(sensor.name) { mutableStateOf(sensor.name) }

    StandardCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 8.dp)
            .height(120.dp),
        containerColor = CoralTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(0.8f).padding(horizontal = 2.dp).wrapContentHeight(),
            ) {
                Text(
                    text = stringResource(R.string.heatpump_sensor_title, index),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.bodySmall,
                )
                // Each keystroke updates the local name first and then reports the full new text,
                // together with the sensor's code, to the view model.
                TextInput(
                    text = name,
                    label = "",
                    onValueChange = { newName ->
                        name = newName
                        onRename(sensor.code, newName)
                    },
                )
                // The counter shows sensor.nameLength from the view model against a fixed 16, for
                // example "5/16", and not the length of the local text. Its colour shows whether
                // the sensor is online.
                Text(
                    text = "${sensor.nameLength}/16",
                    modifier = Modifier.align(Alignment.End).padding(top = 4.dp),
                    color = if (sensor.isOnline) CoralTheme.colors.success else CoralTheme.colors.textSecondary,
                    style = CoralTheme.typography.caption,
                )
            }
            // The 0.8 and 0.2 weights give the name column four fifths of the row width and the
            // toggle column the rest.
            Column(
                modifier = Modifier.weight(0.2f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                // Sensors that are not primary get a blank label, so only the primary sensor's row
                // shows the text.
                Text(
                    text = if (isPrimary) stringResource(R.string.heatpump_sensor_primary) else "",
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.bodySmall,
                )
                // checked comes from isPrimary rather than local state, so the switch changes only
                // after the view model's state selects a new code.
                Toggle(
                    checked = isPrimary,
                    modifier = Modifier.padding(vertical = 6.dp),
                    onToggled = { onToggleSensor(sensor.code) },
                )
            }
        }
    }
}
