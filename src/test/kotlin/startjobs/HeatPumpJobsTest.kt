package startjobs

import androidx.bluetooth.BluetoothLe
import app.start.AppScreen
import app.start.Backends
import app.start.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.devices.ChargerStandIn
import stubs.devices.HeatPumpHubStandIn
import stubs.graphql.DevicesArea
import stubs.graphql.HeatPumpArea
import stubs.graphql.HeatPumpOnboardingArea
import stubs.graphql.Seed

/**
 * The own heat pump's jobs (J90-J99) from the launcher: the seed's customer, signed in to Great Britain, opens
 * the heat pump "Cosy 6" (HeatPumpArea) from the devices tab. README "Own heat pump" says where the jobs stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [testsupport.VectorBitmapStandIn::class])
class HeatPumpJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val heatPump = seed.areas.getValue("HeatPumpArea") as HeatPumpArea

    @Before
    fun theHubInRange() {
        System.setProperty("app.ble.devices", "stubs.devices.HeatPumpHubStandIn")
    }

    @After
    fun stop() {
        System.clearProperty("app.ble.devices")
    }

    /** Signs in to Great Britain from the launcher, opens the heat pump's dashboard from the devices tab, then takes [steps]. */
    private fun dashboard(name: String, hotWaterHeating: Boolean = true, steps: AppScreen.() -> Unit) = signedIn("heat-pump-$name", true, "Tab devices") {
        // While the hot water takes the heat (the seed's), the heating zone is paused for it and its sensor card takes no tap.
        heatPump.heatPumps.getValue("hp-euid-1").zones.replaceAll { if (it.code == "WATER") it.copy(heatDemand = hotWaterHeating) else it }
        listOf("tap Tab devices", "wait Cosy 6", "tap Cosy 6", "wait Living room").forEach(::perform)
        steps()
    }

    /**
     * J90: the set-up's link opens its start screen; past the terms, the pairing instructions and the permissions the app
     * finds the new hub over Bluetooth, puts it on the home Wi-Fi (a wrong password refused) and provisions it with the
     * certificate the backend issues for the property.
     */
    @Test
    fun j90_setUp() = dashboard("j90") {
        perform("link https://company.example/app/devices/setup-heatpump")
        perform("tap Heatpump onboarding start continue")
        perform("tap Change wifi button text")
        perform("tap Wifi details pairing instructions action")
        perform("wait Password")
        perform("type Password=wrong horse")
        perform("tap Submit")
        perform("wait Wifi invalid password error")
        perform("type Password=${ChargerStandIn.NETWORK_PASSWORD}")
        perform("tap Submit")
        perform("wait Change wifi success title")
        val hub = BluetoothLe.inRange().filterIsInstance<HeatPumpHubStandIn>().single()
        assertEquals(ChargerStandIn.NETWORK, hub.network)
        val claim = (seed.areas.getValue("HeatPumpOnboardingArea") as HeatPumpOnboardingArea).claims.single()
        assertEquals(listOf("A-1234ABCD", "1001", HeatPumpHubStandIn.EUI), listOf(claim.accountNumber, claim.propertyId, claim.euid))
        assertTrue(hub.certificate.isNotEmpty())
    }

    /** J91: the dashboard shows the heat pump's zones, the heating zone's target and the menu of its screens. */
    @Test
    fun j91_dashboardShowsTheZones() = dashboard("j91") {
        perform("wait Hot water")
        perform("wait Living room sensor")
        perform("wait 68.9°F")
        perform("wait Heatpump schedules button Living room")
    }

    /** J92: the heating zone's boost overlay sends the boost to the heat pump; the zone shows it with its time left. */
    @Test
    fun j92_boostTheHeatingZone() = dashboard("j92") {
        perform("tap Start boost")
        perform("tap Confirm")
        perform("wait Stop boost")
        assertTrue(heatPump.transactions.toString(), heatPump.transactions.any { it.startsWith("hp-euid-1: ZONE_1 set to Operation(mode=BOOST") })
        assertEquals("BOOST", heatPump.heatPumps.getValue("hp-euid-1").zones.first().currentOperation.mode)
    }

    /** J93: the heating zone's schedules open from its button; a period's temperature edited and saved goes to the heat pump and shows. */
    @Test
    fun j93_schedules() = dashboard("j93") {
        perform("tap Heatpump schedules button Living room")
        perform("wait Heatpump schedules title Living room")
        perform("tap 06:30 to 22:00")
        perform("slide 21.5")
        perform("tap Schedule edit save")
        perform("wait 06:30 to 22:00 70.7°F")
        val livingRoom = heatPump.heatPumps.getValue("hp-euid-1").zones.first { it.code == "ZONE_1" }.schedules
        assertTrue(livingRoom.toString(), livingRoom.any { HeatPumpArea.Slot("06:30:00", 21.5) in it.slots })
        assertTrue(heatPump.transactions.toString(), heatPump.transactions.single().startsWith("hp-euid-1: ZONE_1 schedules set to"))
    }

    /** J94: the settings' flow temperatures show the seed's weather compensation (its sliders), and save them on the heat pump. */
    @Test
    fun j94_flowTemperatureIsSaved() = dashboard("j94") {
        perform("tap Heatpump settings content description")
        perform("tap Heatpump settings belme tia title")
        perform("wait 50.0°C")
        // Save takes a change.
        perform("slide 55")
        perform("tap General save")
        repeat(20) { if (heatPump.transactions.isEmpty()) perform("wait Heatpump") }
        assertTrue(heatPump.transactions.toString(), heatPump.transactions.single().startsWith("hp-euid-1: flow temperatures set to"))
    }

    /**
     * J95: the heating zone's sensor opens the zone's sensors and their settings, which rename a sensor and pick the zone's
     * primary sensor on the heat pump (the list and the dashboard show both); the settings rename a zone on the heat pump.
     */
    @Test
    fun j95_sensorsAndZoneNames() = dashboard("j95", hotWaterHeating = false) {
        perform("tap Living room sensor")
        perform("wait Sensor name primary Living room sensor")
        perform("tap Edit")
        perform("wait Heatpump sensor primary")
        perform("type Heatpump sensor title 1=Lounge sensor")
        perform("wait 13/16")
        // The second sensor's toggle makes it the zone's primary sensor.
        perform("tick Heatpump sensor title 2")
        perform("tap Save")
        val hp = heatPump.heatPumps.getValue("hp-euid-1")
        repeat(20) { if (hp.zones.first { it.code == "ZONE_1" }.primarySensor != "SENSOR02") perform("wait Heatpump sensor primary") }
        assertEquals("Lounge sensor", hp.sensors.first { it.code == "SENSOR01" }.displayName)
        assertEquals("SENSOR02", hp.zones.first { it.code == "ZONE_1" }.primarySensor)
        perform("back")
        perform("wait Lounge sensor")
        // The heat pump opened again reads the new primary sensor.
        listOf("back", "back", "tap Cosy 6", "wait Kitchen sensor", "tap Kitchen sensor", "wait Sensor name primary Kitchen sensor", "back").forEach(::perform)
        perform("tap Heatpump settings content description")
        perform("tap Rename heating zones title")
        // A name over 16 characters shows against the limit (the code's check of a zone name).
        perform("type Heating zone number 1=Living room upstairs")
        perform("wait 20/16")
        perform("type Heating zone number 1=Lounge")
        perform("tap Rename zones button")
        // The stand-in backend keeps the zones' names in DevicesArea.
        val names = (seed.areas.getValue("DevicesArea") as DevicesArea).heatpumpZoneNames.getValue("hp-euid-1")
        repeat(20) { if (names["ZONE_1"] != "Lounge") perform("wait Rename zones button") }
        assertEquals("Lounge", names["ZONE_1"])
    }

    /**
     * J96: the performance screen shows the heat pump's lifetime energy in and heat out and their ratio, and a week's
     * figures and chart: the week of the seed's last reading (190 kWh in, 650 kWh out) has a ratio of 3.42.
     */
    @Test
    fun j96_performance() = dashboard("j96") {
        perform("tap Heatpump performance button Cosy 6")
        perform("wait 500.00kWh")
        perform("wait 3.47")
        perform("tap Solvo nix period week")
        // Back from this week to the week of 2026-12-18 (this week, on the seed's dates).
        repeat(10) { if (texts().none { "Coefficient of performance description, 3.42" in it }) perform("tap Solvo nix previous period") }
        perform("wait Coefficient of performance description, 3.42")
    }

    /** J97: the settings list the heat pump's Wi-Fi, flow temperatures and zone names. */
    @Test
    fun j97_settings() = dashboard("j97") {
        perform("tap Heatpump settings content description")
        perform("wait Heatpump settings title")
        assertTrue(texts().containsAll(listOf("Change wifi title", "Heatpump settings belme tia title", "Rename heating zones title")))
    }

    /** J99: the home-screen widget, placed and updated as the launcher does; its refresh button fetches the heat pumps' live data. */
    @Test
    fun j99_widget() = dashboard("j99") {
        perform("widget")
        assertTrue(widgetTexts().toString(), "Not updated yet" in widgetTexts())
        perform("widget Refresh")
        repeat(20) { if ("Cosy heat pump" !in widgetTexts()) perform("wait Living room") }
        assertTrue(widgetTexts().toString(), widgetTexts().containsAll(listOf("Cosy heat pump", "19.5 °C → 21.0 °C", "Heating · SCHEDULED_HEATING")))
    }

    /** J98: the settings' Wi-Fi finds the heat pump's hub over Bluetooth and moves it to the phone's network; a wrong password is refused. */
    @Test
    fun j98_changeTheWiFi() = dashboard("j98") {
        perform("tap Heatpump settings content description")
        perform("tap Change wifi title")
        perform("tap Change wifi intro button")
        perform("wait Password")
        perform("type Password=wrong horse")
        perform("tap Submit")
        perform("wait Wifi invalid password error")
        perform("type Password=${ChargerStandIn.NETWORK_PASSWORD}")
        perform("tap Submit")
        perform("wait Change wifi success title")
        assertEquals(ChargerStandIn.NETWORK, BluetoothLe.inRange().filterIsInstance<HeatPumpHubStandIn>().single().network)
    }
}
