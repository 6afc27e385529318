package dependencies

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import kotlin.reflect.KClass

/**
 * The dependencies a nav host hands to a destination; get(type, optional) looks one up by its class.
 */
class DependencyContainer(@PublishedApi internal val container: DestinationDependenciesContainer) {

    inline fun <reified D : Any> get(type: KClass<D>, optional: Boolean): D = container.require(optional)
}
