package heatpump.model.enums

/** The code of a heat pump zone (water, zone 1, zone 2, ...); the same values as [app.device.settings.ZoneType]. */
typealias ZoneCode = app.device.settings.ZoneType
