package app.energy.type

/** The kind of meter (electricity import or export, gas, water) a reading screen shows. */
typealias MeterType = utility.consumption.UtilityResource
