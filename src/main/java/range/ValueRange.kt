package range

/** A closed range of allowed values, such as the target temperatures a zone accepts. */
typealias ValueRange<T> = ClosedFloatingPointRange<T>
