package dm

/** How far the collected usage lags the clock, as a calendar period. */
typealias CollectionDelay = kotlinx.datetime.DateTimePeriod
