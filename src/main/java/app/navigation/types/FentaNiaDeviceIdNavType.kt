package app.navigation.types

import app.navarg.ModelNavType
import app.navarg.ModelNavTypes

/**
 * The navigation argument type of a FentaNia device id, shared by the device destinations.
 */
val fentaNiaDeviceIdNavType: ModelNavType = ModelNavTypes.navType
