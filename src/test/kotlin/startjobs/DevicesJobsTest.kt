package startjobs

import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.VectorBitmapStandIn
import stubs.graphql.ChargerOnboardingArea
import stubs.graphql.DaikinHeatPumpArea
import stubs.graphql.FlexSettingsArea
import stubs.graphql.Seed

/**
 * Smart-flex device jobs (J72-J85) from the launcher, as the seed's customer: the Devices tab lists the seed's smart
 * devices (FlexArea, FlexHeatPumpArea) with their status and alerts. README "Jobs from the start" says where the
 * device screens stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [VectorBitmapStandIn::class])
class DevicesJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val screen = AppScreen(File("target/screens/devices-jobs"))

    @Before
    fun logInAndOpenDevices() {
        screen.signIn(home = "Tab devices")
        screen.perform("tap Tab devices")
    }

    @After
    fun stop() = screen.close()

    /** J72: the Devices tab lists the seed's smart heat pump under My devices with its smart-control status, and the charger's alert. */
    @Test
    fun devicesTabListsTheSmartDevicesWithTheirStatus() {
        screen.perform("wait My devices section title")
        screen.perform("wait Cosy heat pump")
        screen.perform("wait Status smart control")
        screen.perform("wait Charging finished at 06:10.")
    }

    /**
     * J85: the smart-flex heat pump's card opens its controls with the seed's telemetry (mode, target, activity); the
     * mode selector's Cooling sets the heat pump's preferred mode at the backend, and the controls show the switch.
     */
    @Test
    fun heatPumpCardOpensItsControls() {
        screen.perform("tap Cosy heat pump")
        screen.perform("wait TARGET TEMPERATURE LABEL")
        screen.perform("wait SCHEDULED HEATING")
        screen.perform("wait View heating schedules")
        screen.perform("tap Cooling")
        assertEquals("COOL", seed.flex.devices.getValue("hp-flex-1").preferences!!.mode)
        // The mutation's answer reaches no device that the screen watches (devices have no cache key); opened again,
        // the controls fetch the preferred mode and show the heat pump switching to it.
        screen.perform("back")
        screen.perform("wait Cosy heat pump")
        screen.perform("tap Cosy heat pump")
        screen.perform("wait Switching cooling")
    }

    /**
     * J85: the heat pump's controls open its heating schedules on today, the seed's preferences as the week's segments:
     * today's start (weekdays 07:00, weekend 08:00) runs to the next day's.
     */
    @Test
    fun heatPumpControlsOpenItsSchedules() {
        val start = { day: DayOfWeek -> if (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY) "08:00" else "07:00" }
        // The screen's today is the market's (the United States: America/Chicago), not the machine's.
        val today = LocalDate.now(ZoneId.of("America/Chicago")).dayOfWeek
        val next = today.plus(1)
        screen.perform("wait Cosy heat pump")
        screen.perform("tap Cosy heat pump")
        screen.perform("wait View heating schedules")
        screen.perform("tap View heating schedules")
        screen.perform("wait Heat pump schedules title")
        screen.perform("wait ${start(today)} to ${start(next)} (${next.getDisplayName(TextStyle.SHORT, Locale.getDefault())})")
    }

    /**
     * J76: the charger's card opens its controls on today's charge target and ready-by time (the seed's weekdays 80% by
     * 07:00, its weekend 90% by 09:00); saved, they stand for every day at the backend.
     */
    @Test
    fun chargerControlsSetTheChargeTarget() {
        val weekend = LocalDate.now().dayOfWeek in setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
        val (target, readyBy) = if (weekend) 90 to "09:00" else 80 to "07:00"
        openCharger()
        screen.perform("wait $target%")
        screen.perform("tap $target%")
        screen.perform("tap Brisa tec edit percentage button")
        screen.perform("tap Brisa tec confirm")
        screen.perform("tap Brisa tec save")
        screen.perform("wait Charge history boost charge")
        val schedules = seed.flex.devices.getValue("charger-1").preferences!!.schedules
        assertEquals(7, schedules.count { it.max == target.toDouble() && it.time == readyBy })
    }

    /** J77: the controls' boost button, confirmed, asks the backend to boost the charger. */
    @Test
    fun chargerBoostsNow() {
        openCharger()
        screen.perform("scroll Charge history boost charge")
        screen.perform("tap Charge history boost charge")
        screen.perform("tap Flex device controls bump charge confirmation")
        screen.perform("wait Charge history boost charge")
        assertEquals(listOf("charger-1 BOOST"), seed.flex.boostRequests)
        assertEquals("BOOSTING", seed.flex.devices.getValue("charger-1").state)
    }

    /** J78: the charger's status header shows its smart-control state and the seed's planned charging slots. */
    @Test
    fun chargerShowsItsPlannedSlots() {
        openCharger()
        screen.perform("wait 5:30 PM - 7:00 PM")
        screen.perform("wait 9:00 PM - 11:30 PM")
    }

    /** J82: the controls' settings button opens the charger's settings; switching smart charging off pauses it. */
    @Test
    fun chargerSettingsPauseSmartControl() {
        openChargerSettings()
        screen.perform("tap Flex settings smart charging title")
        screen.perform("wait Flex settings smart charging title")
        assertEquals(listOf("charger-1 SUSPEND"), settings.smartControlRequests)
        assertEquals("SMART_CONTROL_OFF", seed.flex.devices.getValue("charger-1").state)
    }

    /** J83: disconnecting the charger from its settings, confirmed, removes it at the backend. */
    @Test
    fun chargerSettingsDisconnectTheDevice() {
        openChargerSettings()
        screen.perform("tap Flex settings disconnect device title")
        screen.perform("tap Flex settings disconnect confirm")
        // The screen leaves once the backend has answered (to the settings of the device that is gone: a bare page).
        repeat(20) { if (settings.deauthenticated.isEmpty()) screen.perform("wait back") }
        assertEquals(listOf("charger-1"), settings.deauthenticated)
        assertFalse(seed.flex.devices.containsKey("charger-1"))
    }

    /**
     * J79: the charger's charge summary, whose spoken text counts the last charge's hours and minutes, opens its
     * charge history, the seed's sessions by day with their costs.
     */
    @Test
    fun chargerChargeSummaryOpensTheChargeHistory() {
        openCharger()
        screen.perform("wait Charge summary view charge history")
        screen.perform("wait Charge summary hours 6 Charge summary minutes 40")
        screen.perform("tap Charge summary view charge history")
        screen.perform("wait Charge history title")
        screen.perform("wait Charge history smart charge")
        screen.perform("wait £3.92")
        screen.perform("wait £4.55")
    }

    /** J80: a charge with a problem opens the problem from the charge history; its button returns to the devices. */
    @Test
    fun chargeHistoryShowsTheChargingProblem() {
        openCharger()
        screen.perform("wait Charge summary view charge history")
        screen.perform("tap Charge summary view charge history")
        screen.perform("tap Charge history find out more")
        screen.perform("wait Flex charging problem communication error title")
        screen.perform("tap Flex charging problems return to dashboard")
        screen.perform("wait Cosy heat pump")
    }

    /** J81: the inverter's card opens its controls with its telemetry: the battery's charge and the live power. */
    @Test
    fun inverterShowsItsTelemetry() {
        screen.perform("scroll Solar inverter")
        screen.perform("tap Solar inverter")
        screen.perform("wait Flex telemetry battery percentage title")
        screen.perform("wait 62%")
        screen.perform("wait Flex telemetry inverter live title")
    }

    /** J81: the battery's card opens its controls with its own telemetry: the seed's charge. */
    @Test
    fun batteryShowsItsTelemetry() {
        // The last card: the list scrolls it no further up than where it stands (under the tabs), and it takes the tap there.
        screen.perform("tap Home battery")
        screen.perform("wait Flex telemetry battery percentage title")
        screen.perform("wait 74%")
    }

    /** J84: the third-party heat pump's card opens its controls; a step up of the target reaches the heat pump. */
    @Test
    fun thirdPartyHeatPumpTakesANewTarget() {
        val vendor = seed.areas.getValue("DaikinHeatPumpArea") as DaikinHeatPumpArea
        screen.perform("scroll Altherma heat pump")
        screen.perform("tap Altherma heat pump")
        // The seed's 20 °C target, shown in the device locale's unit (en-US: Fahrenheit).
        screen.perform("wait 68.0°F")
        screen.perform("tap Heat pump target temperature up")
        screen.perform("wait 68.9°F")
        assertEquals(20.5, vendor.heatPumps.getValue("A-1234ABCD").targetRoomTemperature!!, 0.0)
    }

    /**
     * J73: the add-device button starts a wizard and opens its backend screens: the device's type, the vehicle and the
     * charger chosen, the vendor's sign-in leaves the app; its return link (the vendor's code: the seed's charger)
     * finishes the wizard.
     */
    @Test
    fun addDeviceWizardLeadsToTheVendorsSignIn() {
        screen.perform("wait My devices section title")
        screen.perform("tap Add device")
        // The customer has two homes: the device's is chosen first.
        screen.perform("tap 12 St James")
        for (choice in listOf("Charge points", "Tesla", "Model 3 (2023)", "Ohme", "ePod", "Sign in")) {
            screen.perform("wait $choice")
            screen.perform("tap $choice")
        }
        val signIn = screen.left.last().data!!
        assertEquals("auth.example", signIn.host)
        screen.perform("link ${signIn.getQueryParameter("redirect_uri")}&params[code]=6f1d2c3b-0000-4000-8000-00000000c001")
        screen.perform("wait Your device is connected.")
        val wizard = seed.flexDevice.wizards.values.single()
        assertEquals(null, (seed.areas.getValue("ChargerOnboardingArea") as ChargerOnboardingArea).progress.getValue(wizard.id).current)
    }

    private val settings get() = seed.areas.getValue("FlexSettingsArea") as FlexSettingsArea

    private fun openCharger() {
        screen.perform("wait Driveway charger")
        screen.perform("tap Driveway charger")
        screen.perform("wait Smart charging in progress")
    }

    private fun openChargerSettings() {
        openCharger()
        screen.perform("tap settingsButton")
        screen.perform("wait Flex settings smart charging title")
    }
}
