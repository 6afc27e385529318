package heatpump.model.enums

/** Whether a schedule slot switches its zone on or off; the same values as [app.device.settings.PowerSwitch]. */
typealias ZoneScheduleState = app.device.settings.PowerSwitch
