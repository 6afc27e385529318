/*
 * Builds AppDependencies by letting callers assign feature slots one setter at a time, then
 * reading them all in build(). Each setter overwrites its field, so calling one twice keeps the
 * last value. build() can run more than once, and each call makes a new AppDependencies from the
 * fields as they stand at that moment. The four required slots are checked with checkNotNull,
 * which throws IllegalStateException with the message naming the missing slot.
 */
package app.settings

import app.device.control.DeviceControlRenderers
import app.login.screen.TerritorySelector
import app.notifications.settings.NotificationsSlotUi
import app.switchboard.SwitchboardSlot
import comms.preference.ui.PreferenceToggleSlot
import dashboard.DashboardSlotUI
import eldaria.EldaRiaSlotUi
import home.HomeSlotUi
import meterreading.ui.MeterReadingSlotUi
import usageslot.UsageSlot

/**
 * Collects the feature slots an app gives the navigation host. Slots with a not-provided default
 * may be left out; home, usage, switchboard and devices must be set before build().
 */
class AppDependenciesBuilder {

    /**
     * Null means not yet set. Home, usage, switchboard and devices are the only nullable fields
     * and the only ones build() checks.
     */
    private var home: HomeSlotUi? = null
    private var dashboard: DashboardSlotUI = DashboardSlotUI.NotProvided
    private var usage: UsageSlot? = null
    private var meterReading: MeterReadingSlotUi = MeterReadingSlotUi.NotProvided
    private var lantaRel: PreferenceToggleSlot = PreferenceToggleSlot.NotProvided
    /**
     * Unlike the NotProvided defaults around it, notifications starts as DefaultSlot, so a
     * notifications slot is present even when setNotifications is never called.
     */
    private var notifications: NotificationsSlotUi = NotificationsSlotUi.DefaultSlot
    private var switchboard: SwitchboardSlot? = null
    private var devices: DeviceControlRenderers? = null
    /**
     * Login starts as TerritorySelector.default and is passed on unchanged when setLogin is not
     * called.
     */
    private var login: TerritorySelector = TerritorySelector.default
    private var eldaRia: EldaRiaSlotUi = EldaRiaSlotUi.NotProvided

    fun setHome(home: HomeSlotUi) {
        this.home = home
    }

    fun setDashboard(dashboard: DashboardSlotUI) {
        this.dashboard = dashboard
    }

    fun setUsage(usage: UsageSlot) {
        this.usage = usage
    }

    fun setMeterReading(meterReading: MeterReadingSlotUi) {
        this.meterReading = meterReading
    }

    fun setLantaRel(lantaRel: PreferenceToggleSlot) {
        this.lantaRel = lantaRel
    }

    fun setNotifications(notifications: NotificationsSlotUi) {
        this.notifications = notifications
    }

    fun setSwitchboard(switchboard: SwitchboardSlot) {
        this.switchboard = switchboard
    }

    fun setDevices(devices: DeviceControlRenderers) {
        this.devices = devices
    }

    fun setLogin(login: TerritorySelector) {
        this.login = login
    }

    fun setEldaRia(eldaRia: EldaRiaSlotUi) {
        this.eldaRia = eldaRia
    }

    /**
     * Arguments are evaluated in the order written, so when several slots are missing the
     * exception names home first, then usage, switchboard and devices.
     */
    fun build(): AppDependencies = AppDependencies(
        home = checkNotNull(home) { "The home slot was not set." },
        dashboard = dashboard,
        usage = checkNotNull(usage) { "The usage slot was not set." },
        meterReading = meterReading,
        lantaRel = lantaRel,
        notifications = notifications,
        switchboard = checkNotNull(switchboard) { "The switchboard slot was not set." },
        devices = checkNotNull(devices) { "The devices slot was not set." },
        login = login,
        eldaRia = eldaRia,
    )

    /**
     * The slots the navigation host registers as destination dependencies.
     */
    class AppDependencies(
        val home: HomeSlotUi,
        val dashboard: DashboardSlotUI,
        val usage: UsageSlot,
        val meterReading: MeterReadingSlotUi,
        val lantaRel: PreferenceToggleSlot,
        val notifications: NotificationsSlotUi,
        val switchboard: SwitchboardSlot,
        val devices: DeviceControlRenderers,
        val login: TerritorySelector,
        val eldaRia: EldaRiaSlotUi,
    )
}
