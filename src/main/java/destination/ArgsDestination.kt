package destination

import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * A composable destination whose navigation arguments are of type T.
 */
typealias ArgsDestination<T> = TypedDestinationSpec<T>
