package app.energy.meter

/**
 * A meter point's registers, as each market reports them.
 */
typealias MeterRegister = MeterPoint2

/**
 * A meter point's registers with their tariff periods.
 */
typealias MeterTariff = MeterPoint2

/**
 * A meter point with a smart meter.
 */
typealias SmartMeterPoint = MeterPoint.SmartMeterPoint
