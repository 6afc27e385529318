package heatpumpjobs

import app.heatpump.apollo.HeatpumpPerformanceService
import app.time.Clock
import app.timeperiod2.SolvoNixViewModel
import app.units.MeasureUnit2
import heatpump.performance.HeatpumpPerformanceViewModel
import heatpump.performance.PerformanceMeasurementViewState
import heatpump.performance.PerformanceMetric
import heatpump.performance.PerformanceRepositoryImpl
import heatpump.performance.PerformanceScreenState
import kotlin.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpPerformanceArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J96: the heat pump's performance screen shows what it has used and given out since it was set up, and its efficiency. */
@RunWith(RobolectricTestRunner::class)
class HeatpumpPerformanceViewModelTest {
    private val performance = HeatPumpPerformanceArea().apply {
        addReading("hp-euid-1", HeatPumpPerformanceArea.Reading("2026-11-30T23:59:00Z", energyInKwh = 400.0, heatOutKwh = 1400.0))
        addReading("hp-euid-1", HeatPumpPerformanceArea.Reading("2026-12-16T23:59:00Z", energyInKwh = 200.0, heatOutKwh = 700.0))
    }
    private val backend = HeatPumpBackend(extraAreas = listOf(performance))

    @After
    fun stop() = backend.close()

    @Test
    fun lifetimeFiguresAreTheHeatPumpsTotalsAndTheirCoefficientOfPerformance() {
        val provisionedAt = Instant.parse("2026-11-01T09:00:00Z")
        val clock = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        // FeatureProviders.createPerformanceFactory over RepositoryModule's HeatpumpPerformanceService, ServiceProvidersModule's
        // PerformanceRepositoryImpl and ViewModelModule's time-period factory; the charts flag is off.
        val factory = HeatpumpPerformanceViewModel.DefaultFactory(
            clock = clock,
            heatpumpPerformanceRepository = PerformanceRepositoryImpl(HeatpumpPerformanceService(backend.client, FailOnErrorLogger), backend.krakenSelection()),
            heatpumpConfigurationRepository = backend.accountApi(),
            solvoNixViewModelFactory = SolvoNixViewModel.DefaultFactory(clock, backend.analytics),
            featureFlagManager = featureFlags("""{"heatpump_performance_charts_enabled": false}"""),
            analyticsProvider = backend.analytics,
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(factory.create(ownHeatPump.copy(provisionedAt = provisionedAt)))

        val loaded = screen.awaitState { (it as? PerformanceScreenState.Loaded)?.lifetimePerformance != null } as PerformanceScreenState.Loaded
        val lifetime = loaded.lifetimePerformance!!
        assertEquals(provisionedAt, lifetime.performanceSinceDate)
        val kwh = MeasureUnit2.EnergyUnit.KilowattHour
        assertEquals(
            listOf(
                PerformanceMeasurementViewState(PerformanceMetric.PowerInput, 600.0, kwh),
                PerformanceMeasurementViewState(PerformanceMetric.HeatOutput, 2100.0, kwh),
                PerformanceMeasurementViewState(PerformanceMetric.SeasonalCoefficientOfPerformance, 3.5, null),
            ),
            lifetime.measurements,
        )
        assertNull(loaded.chartViewState)
        assertEquals(listOf("OctoHeatPumpLifetimePerformance"), backend.operations)
        screen.close()
    }
}
