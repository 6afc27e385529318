package period

/**
 * A span of time between two comparable points, both ends included; built with `start..end` and
 * read through start and endInclusive.
 */
typealias Period<T> = ClosedRange<T>
