package meter

/** How a meter is shown to the user; see [app.energy.meter.MeterIdentifier]. */
typealias MeterIdentifier = app.energy.meter.MeterIdentifier

/** Whether a meter identifier is the meter's physical id or its supply point id. */
typealias MeterIdentifierType = app.energy.meter.MeterIdType
