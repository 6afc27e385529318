package meterreading

/** The meter reading history graph's arguments: those of its start, the history screen. */
typealias MeterReadingHistoryNavArgs = MeterReadingHistoryScreenDestinationNavArgs
