package navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/**
 * The navigation type of String arguments.
 */
val StringNavType: DestinationsStringNavType
    get() = DestinationsStringNavType

/**
 * The value as it is written into a route for the argument named argName.
 */
fun DestinationsStringNavType.serializeAsValue(argName: String, value: String?): String =
    serializeValue(argName, value)
