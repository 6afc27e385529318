package unnamed

import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec

/** A navigation graph without arguments whose start route takes none either. */
typealias GraphRoute = DirectionNavGraphSpec
