package uk

/** A span from [start] up to, not including, [endExclusive]. */
typealias Period<T> = OpenEndRange<T>
