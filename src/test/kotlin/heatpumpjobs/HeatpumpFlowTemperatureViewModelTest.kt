package heatpumpjobs

import app.kraken.gateway.KrakenEuidGateway
import app.units.MeasureUnit2
import belmetia.FlowEvent
import belmetia.FlowViewState
import belmetia.HeatpumpBelmeTiaSettings.Temperature
import belmetia.HeatpumpBelmeTiaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J94: the flow-temperature settings show the heat pump's fixed flow temperature, and a new one (to the half degree) is saved on it. */
@RunWith(RobolectricTestRunner::class)
class HeatpumpFlowTemperatureViewModelTest {
    private val backend = HeatPumpBackend().apply {
        heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend().apply {
            flowTemperatures = HeatPumpArea.FlowTemperatures(
                fixed = 45.0, fixedRange = 30.0 to 55.0, weatherCompensationEnabled = false, hotWeather = 30.0, coldWeather = 50.0,
                minimumRange = 25.0 to 40.0, maximumRange = 40.0 to 60.0,
            )
        }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun newFixedFlowTemperatureIsSavedOnTheHeatPump() {
        // FeatureProviders.createConfigurationFactory over the app's BelmeTiaApi (the Kraken EUID gateway), in Great Britain.
        val factory = HeatpumpBelmeTiaViewModel.ViewModelFactoryImpl(
            KrakenEuidGateway(backend.heatingService(), backend.krakenSelection()), backend.analytics, FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(factory.create(ownHeatPump))
        val loaded = screen.awaitState { it is FlowViewState.Loaded } as FlowViewState.Loaded
        val celsius = MeasureUnit2.TemperatureUnit.Celsius
        assertEquals(Temperature(45.0, celsius), loaded.fixedFlowState.flowSettings.currentTemperature)
        assertEquals(Temperature(30.0, celsius) to Temperature(55.0, celsius), loaded.fixedFlowState.flowSettings.allowableRange.let { it.minimum to it.maximum })
        assertFalse(loaded.weatherCompensatedFlowState.flowSettings.enabled)
        assertFalse(loaded.isSaveEnabled)

        screen.dispatch(FlowEvent.FixedTemperatureChanged(48.7))
        val edited = screen.awaitState { (it as FlowViewState.Loaded).isSaveEnabled } as FlowViewState.Loaded
        assertEquals(Temperature(48.5, celsius), edited.fixedFlowState.flowSettings.currentTemperature)

        screen.dispatch(FlowEvent.SaveClicked)
        screen.awaitState { it is FlowViewState.Loaded && !it.isSaving && !it.isSaveEnabled }
        val saved = backend.heatPumps.heatPumps.getValue("hp-euid-1").flowTemperatures!!
        assertEquals(48.5, saved.fixed, 0.0)
        assertEquals(Triple(false, 30.0, 50.0), Triple(saved.weatherCompensationEnabled, saved.hotWeather, saved.coldWeather))
        assertEquals(listOf("OctoHeatPumpGetBelmeTiaConfiguration", "OctoHeatpumpUpdateBelmeTia"), backend.operations)
        screen.close()
    }
}
