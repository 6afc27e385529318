package app.readings

/** The lengths a bank field may have, first and last included. */
typealias ExpectedReadingRange = IntRange
