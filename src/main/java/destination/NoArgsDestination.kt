package destination

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A composable destination without navigation arguments: it is its own route to navigate to.
 */
typealias NoArgsDestination = DirectionDestinationSpec
