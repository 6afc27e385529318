package dependencies

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import kotlin.reflect.KClass

/**
 * The dependencies a nav host hands to a destination; require(type, optional) looks one up by its class.
 */
class DependenciesContainerImpl(@PublishedApi internal val container: DestinationDependenciesContainer) {

    inline fun <reified D : Any> require(type: KClass<D>, optional: Boolean): D = container.require(optional)
}
