package scope

/** The scope a destination's content is composed in (compose-destinations). */
typealias DestinationScope<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
