package unnamed

import com.ramcosta.composedestinations.spec.DestinationStyle

/** How a destination is shown; its Animated kind gives enter and exit transitions. */
typealias TransitionStyle = DestinationStyle
