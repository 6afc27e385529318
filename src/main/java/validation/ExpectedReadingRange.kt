package validation

/** An inclusive range of allowed lengths, built as ExpectedReadingRange(min, max). */
typealias ExpectedReadingRange = app.readings.ExpectedReadingRange
