package meterreading

/**
 * A range a new meter reading is expected to fall in, from the register's expected reading ranges.
 */
typealias ExpectedReadingRange = IntRange
