package app.energy.meter

/** A meter point that reports readings by itself; see [MeterPoint.SmartMeterPoint]. */
typealias SmartMeterPoint = MeterPoint.SmartMeterPoint
