/*
 * Shows one heat pump zone's Zigbee sensors as a Compose screen driven by a view model.
 * HeatpumpSensorsListScreen obtains the view model through a factory store and a view model store
 * owner, collects its view state, and draws only while that state is a sensor list. The Edit
 * button sends an event to the view model. Whenever the view state's navigation state changes, a
 * LaunchedEffect passes it to handleViewState, which navigates if needed and then sends
 * OnNavigationComplete back. Each sensor row is built from small private composables for the name,
 * temperature, humidity, battery, offline marker and the EUID reveal.
 */
package heatpump.controls.screens

import app.ixralor.ClickToRevealContent
import app.ixralor.ContentCard
import app.format.formatTemperature
import app.heatpump.navigation.HeatpumpNavigator
import app.heatpump.sensor.HeatpumpSensorListViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.viewModelFactoryOf
import app.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.PillButton
import app.units.Measurement
import coral.theme.CoralTheme
import coral.ui.AppToolbar
import coral.ui.ToolbarBackButton
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.ZigbeeSensor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun HeatpumpSensorsListScreen(navigator: HeatpumpNavigator, heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel) {
    // The lambda captures this composition's heatpump and zenvoVel. It is only ever called once,
    // with a factory looked up by class in the factory store.
    val create = { factory: HeatpumpSensorListViewModel.ViewModelFactory -> factory.create(heatpump, zenvoVel) }
    // The key is the factory's class name. It does not depend on heatpump or zenvoVel, so
    // different zones shown under the same store owner look up the same key.
    val viewModelKey = HeatpumpSensorListViewModel.ViewModelFactory::class.qualifiedName
    // rememberUpdatedState lets the remember block below call the most recent create lambda rather
    // than the one from an older composition.
    val currentCreate by rememberUpdatedState(create)
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // Fails fast with IllegalStateException if no factory store is provided. Otherwise the get
    // call below would have nothing to read from.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Built only on first composition, so later changes to heatpump or zenvoVel do not create a
    // new view model here. Inside that one run, currentCreate is the create lambda from the latest
    // composition.
    val composeViewModel = remember {
        // The store's result is cast to the factory type. A wrong registration surfaces here as a
        // ClassCastException on first composition.
        currentCreate(factoryStore.get(HeatpumpSensorListViewModel.ViewModelFactory::class.java) as HeatpumpSensorListViewModel.ViewModelFactory)
    }
    // The single remembered instance goes through viewModelFactoryOf, and the result is looked up
    // under viewModelKey in the current owner.
    val viewModel = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        viewModelFactoryOf(composeViewModel, viewModelStoreOwner)
    )
    // The flow reference is read once. collectAsState then triggers a recomposition each time the
    // flow emits a new state.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value
    val onAction: (HeatpumpSensorListViewModel.ViewEvent) -> Unit = viewModel::onAction
    val onNavigationComplete = {
        onAction(HeatpumpSensorListViewModel.ViewEvent.OnNavigationComplete)
    }
    val onEditSensors = {
        onAction(HeatpumpSensorListViewModel.ViewEvent.OnEditSensorsTapped)
    }

    // Any other view state type renders nothing at all, not even the toolbar. The screen stays
    // blank until a SensorList arrives.
    if (viewState is HeatpumpSensorListViewModel.ViewStateModels.SensorList) {
        // The effect restarts only when navigationState changes by equality. It also runs when the
        // state is null, and in that case handleViewState just reports completion.
        LaunchedEffect(viewState.navigationState) {
            handleViewState(viewState, navigator, onNavigationComplete)
        }
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            topBar = {
                AppToolbar(
                    navigationIcon = {
                        ToolbarBackButton(onClick = { navigator.goBack() })
                    },
                    content = {
                        Row(
                            modifier = Modifier.padding(horizontal = 6.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_heating_zone),
                                contentDescription = null,
                                modifier = Modifier.padding(12.dp)
                            )
                            Text(
                                text = zenvoVel.name,
                                color = CoralTheme.colors.textPrimary,
                                style = CoralTheme.typography.titleMedium
                            )
                        }
                    }
                )
            },
            containerColor = CoralTheme.colors.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // The background is applied before the paddings, so the surface colour also fills
                // the padded area around the title and button.
                TitleRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(CoralTheme.colors.surface)
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp)
                        .padding(bottom = 20.dp),
                    onEditSensors = { onEditSensors() }
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp)
                ) {
                    val sensors = viewState.sensors
                    // A row is flagged primary when its code equals the zone's primarySensorCode.
                    // If no code matches, no row is flagged; if several match, each of them is.
                    items(sensors) { sensor ->
                        ListItem(sensor, sensor.code == zenvoVel.primarySensorCode)
                    }
                }
            }
        }
    }
}

@Composable
private fun Humidity(sensor: ZigbeeSensor) {
    // The humidity line is omitted entirely when humidity is null.
    if (sensor.humidity != null) {
        // For example, a humidity of 45 becomes "45%" and is inserted into the format string. The
        // whole formatted text is then uppercased, including the label.
        Text(
            text = String.format(stringResource(R.string.humidity_format), "${sensor.humidity}%").uppercase(),
            modifier = Modifier.padding(vertical = 2.dp),
            style = CoralTheme.typography.bodySmall
        )
    }
}

@Composable
private fun ListItem(sensor: ZigbeeSensor, isPrimary: Boolean) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(CoralTheme.colors.background)
            .padding(horizontal = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The name and the info icon sit at opposite ends of the row above the card.
            sensor.Name(isPrimary)
            EUIDInfoIcon(sensor)
        }
        // The card has a fixed height of 80dp. Its content is not measured to fit.
        ContentCard(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .height(80.dp),
            backgroundColor = CoralTheme.colors.surface
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both columns have weight 1F, so temperature and status split the card's width
                // equally.
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Temperature(sensor)
                }
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End
                ) {
                    // The battery icon and the offline icon sit side by side. Either or both can
                    // be absent.
                    Row {
                        BatteryLevel(sensor)
                        OnlineState(sensor)
                    }
                    Humidity(sensor)
                }
            }
        }
    }
}

@Composable
fun ZigbeeSensor.Name(isPrimary: Boolean) {
    // A primary sensor's name is passed as an argument into the sensor_name_primary resource.
    // Other sensors show the raw name.
    val text = if (isPrimary) stringResource(R.string.sensor_name_primary, name) else name
    Text(
        text = text,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.bodyLarge
    )
}

@Composable
private fun OnlineState(sensor: ZigbeeSensor) {
    // Only offline sensors get an icon; online sensors show nothing here.
    if (!sensor.isOnline) {
        Image(
            painter = painterResource(R.drawable.ic_sensor_offline),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
}

@Composable
private fun Temperature(sensor: ZigbeeSensor) {
    Text(
        text = stringResource(R.string.temperature_label).uppercase(),
        modifier = Modifier.padding(vertical = 2.dp),
        style = CoralTheme.typography.labelSmall
    )
    // The raw Celsius value is wrapped as a Measurement.Temperature so that formatTemperature
    // decides how it is displayed.
    Text(
        text = formatTemperature(Measurement.Temperature(sensor.temperatureInCelsius)),
        modifier = Modifier.padding(vertical = 2.dp),
        style = CoralTheme.typography.titleMedium
    )
}

@Composable
private fun TitleRow(modifier: Modifier = Modifier, onEditSensors: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.sensors_title),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.titleLarge
        )
        // The button has a fixed size of 80 by 40dp, regardless of the length of its label.
        PillButton(
            modifier = Modifier
                .width(80.dp)
                .height(40.dp),
            text = stringResource(R.string.edit),
            style = ButtonStyle2.Primary,
            size = ButtonSize.Small,
            onClick = { onEditSensors.invoke() }
        )
    }
}

/**
 * Performs the pending navigation of [viewState], if any, and then reports it as handled.
 */
fun handleViewState(
    viewState: HeatpumpSensorListViewModel.ViewStateModels.SensorList,
    navigator: HeatpumpNavigator,
    onNavigationComplete: () -> Unit,
) {
    // The target heat pump and zone are taken from the navigation state, not from the screen's own
    // parameters.
    when (val navigationState = viewState.navigationState) {
        is HeatpumpSensorListViewModel.NavigationState.SensorSettingsScreen -> navigator.navigateToZenvoVel(
            navigationState.heatpump,
            navigationState.zenvoVel
        )

        null -> Unit
    }
    // This runs after either branch, including null. The view model is therefore told that
    // navigation is complete after every effect run.
    onNavigationComplete()
}

@Composable
private fun BatteryLevel(sensor: ZigbeeSensor) {
    // Only NORMAL and LOW map to a drawable. Any other status yields null, and no battery icon is
    // drawn.
    val number: Int? = when (sensor.batteryStatus) {
        ZigbeeSensor.BatteryStatus.NORMAL -> R.drawable.ic_battery_normal
        ZigbeeSensor.BatteryStatus.LOW -> R.drawable.ic_battery_low
        else -> null
    }
    if (number != null) {
        Image(
            painter = painterResource(number),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
}

@Composable
private fun EUIDInfoIcon(sensor: ZigbeeSensor) {
    // The info icon is shown by default. The revealed content is the EUID label, a colon and a
    // space, then the sensor's euid.
    ClickToRevealContent(
        defaultContent = {
            Icon(Icons.Outlined.Info, contentDescription = null)
        },
        contentToReveal = {
            Text(
                text = stringResource(R.string.euid_label) + ": " + sensor.euid,
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.bodySmall
            )
        }
    )
}
