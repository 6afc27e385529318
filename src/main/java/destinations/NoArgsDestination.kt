package destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without navigation arguments; it is its own route.
 */
typealias NoArgsDestination = DirectionDestinationSpec
