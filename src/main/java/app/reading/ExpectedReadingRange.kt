package app.reading

/** The lengths a field may have, first and last included. */
typealias ExpectedReadingRange = IntRange
