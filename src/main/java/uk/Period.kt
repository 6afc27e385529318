package uk

/** A span from [start] up to, not including, [endExclusive]. */
typealias Period<T> = OpenEndRange<T>

/** A usage time period; see [Period]. */
typealias p_2<T> = OpenEndRange<T>
