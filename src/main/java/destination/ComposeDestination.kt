package destination

import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * A composable destination whose navigation arguments are of type T.
 */
typealias ComposeDestination<T> = TypedDestinationSpec<T>
