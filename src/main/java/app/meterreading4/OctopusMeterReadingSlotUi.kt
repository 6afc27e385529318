package app.meterreading4

/** The app's meter reading slot: the branded success header and footer. */
typealias OctopusMeterReadingSlotUi = BrandedMeterReadingSlotUi
