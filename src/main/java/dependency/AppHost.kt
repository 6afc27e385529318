package dependency

import kotlin.reflect.KClass

/**
 * What hosts a destination's content and hands it the app's dependencies by type.
 */
interface AppHost {
    /**
     * The dependency of [type]; with [optional] false a missing one throws instead of giving null.
     */
    fun require(type: KClass<*>, optional: Boolean): Any?
}
