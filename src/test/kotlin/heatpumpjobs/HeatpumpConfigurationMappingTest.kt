/*
 * Checks how the configuration repository maps a backend heat pump into zones, schedules and
 * sensors. The backend heat pump starts from heatPumpOnTheBackend with new schedules for ZONE_1
 * and WATER. The test refreshes through accountApi, takes the first configuration emitted, then
 * compares each zone's slot settings and sensors.
 */
package heatpumpjobs

import app.device.settings.PowerSwitch
import app.device.settings.ZoneType
import heatpump.model.ADCSensor
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.SlotSetting
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpArea

/**
 * The rules the dashboard's zones (J91) and their schedules rest on, read through the heat pump's configuration
 * repository: a schedule's days string marks weekdays from Monday, each marked day gets the day's slots, a
 * hot-water slot that is on without a set point holds 50 °C (one that is off holds none), and each zone carries
 * its sensors with their readings.
 */
@RunWith(RobolectricTestRunner::class)
class HeatpumpConfigurationMappingTest {
    private val backend = HeatPumpBackend().apply {
        // "1000001" marks Monday and Sunday, so each of those days gets both ZONE_1 slots;
        // "0010000" marks only Wednesday. The water slots have no set point, the second one is
        // "OFF". Fields not named here take HeatPumpArea.HeatPump's defaults.
        heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend().let { heatPump ->
            HeatPumpArea.HeatPump(
                accountNumber = heatPump.accountNumber, minWaterSetpoint = 40.0, maxWaterSetpoint = 60.0,
                zones = heatPump.zones.map { zone ->
                    when (zone.code) {
                        "ZONE_1" -> zone.copy(schedules = listOf(HeatPumpArea.Schedule("1000001", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0, "OFF")))))
                        "WATER" -> zone.copy(schedules = listOf(HeatPumpArea.Schedule("0010000", listOf(HeatPumpArea.Slot("05:00:00", null), HeatPumpArea.Slot("09:00:00", null, "OFF")))))
                        else -> zone
                    }
                },
                sensors = heatPump.sensors,
            )
        }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun schedulesAreMappedPerWeekdayAndZonesCarryTheirSensorReadings() {
        val accountApi = backend.accountApi()
        val configuration = runBlocking {
            // Refresh first; the read below takes the first emission with a 10-second bound, so a
            // flow that never emits fails instead of hanging.
            accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id)
            withTimeout(10_000) { accountApi.fetchAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id).first() }
        }
        // single() fails unless exactly one heating zone comes through, so disabled ZONE_2 is
        // expected to be left out.
        val livingRoom = configuration.heatingZones.single()
        fun slot(day: DayOfWeek, time: String, setPoint: Double?, state: PowerSwitch) =
            SlotSetting(LocalDayOfWeekTime(day, LocalTime.parse(time)), setPoint, null, state)
        // Monday's two slots come before Sunday's. The 22:00 slot's "OFF" state maps to
        // PowerSwitch.OFF and keeps its 17.0.
        assertEquals(
            listOf(
                slot(DayOfWeek.MONDAY, "06:30", 20.5, PowerSwitch.ON), slot(DayOfWeek.MONDAY, "22:00", 17.0, PowerSwitch.OFF),
                slot(DayOfWeek.SUNDAY, "06:30", 20.5, PowerSwitch.ON), slot(DayOfWeek.SUNDAY, "22:00", 17.0, PowerSwitch.OFF),
            ),
            livingRoom.schedule.slotSettings,
        )
        assertEquals(listOf(ZigbeeSensor("SENSOR01", "zb-0001", "Living room sensor", 45, 19.5, 3.0, true)), livingRoom.sensors)

        // The water zone comes back as controlsZone; !! fails the test if it is missing.
        val hotWater = configuration.controlsZone!!
        assertEquals(ZoneType.WATER, hotWater.code)
        // The Wednesday 05:00 slot is on with no set point and comes out at 50.0, while the 09:00
        // slot is off and stays null.
        assertEquals(
            listOf(slot(DayOfWeek.WEDNESDAY, "05:00", 50.0, PowerSwitch.ON), slot(DayOfWeek.WEDNESDAY, "09:00", null, PowerSwitch.OFF)),
            hotWater.schedule.slotSettings,
        )
        // The wired ADC1 sensor maps to ADCSensor with only its id, name and 48.0 reading.
        assertEquals(listOf(ADCSensor("ADC1", "Hot water sensor", 48.0)), hotWater.sensors)
    }
}
