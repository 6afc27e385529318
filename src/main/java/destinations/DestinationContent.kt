package destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without navigation arguments whose content the object itself supplies.
 */
typealias DestinationContent = DirectionDestinationSpec
