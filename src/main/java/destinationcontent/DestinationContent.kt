package destinationcontent

import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * What a destination's Content() is called on: its nav args and the nav host's dependencies.
 */
typealias DestinationContent<T> = DestinationScope<T>
