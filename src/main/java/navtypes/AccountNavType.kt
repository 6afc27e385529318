package navtypes

import app.savedstate2.BundleSerializerType
import app.savedstate2.accountArgType

/**
 * The nav type of Account arguments.
 */
val accountNavType: BundleSerializerType
    get() = accountArgType
