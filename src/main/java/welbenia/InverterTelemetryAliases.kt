package welbenia

/** One inverter power reading: what flows, how much, and in which power unit. */
typealias InverterTelemetryItem = FentaNiaInverterTelemetryItem

/** The inverter's power readings and when they were read. */
typealias InverterTelemetryData = FentaNiaInverterTelemetryData
