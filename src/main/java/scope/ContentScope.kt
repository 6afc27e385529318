package scope

import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * What a destination's Content sees: its arguments, navigator and dependencies.
 */
typealias ContentScope<T> = DestinationScope<T>
