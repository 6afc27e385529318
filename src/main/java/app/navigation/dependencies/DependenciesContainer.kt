package app.navigation.dependencies

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import kotlin.reflect.KClass

/** The dependencies the nav host provides for a destination, looked up by type. */
class DependenciesContainer(@PublishedApi internal val container: DestinationDependenciesContainer) {

    /** The dependency of [type]; a missing one throws unless [optional]. */
    inline fun <reified D : Any> require(type: KClass<D>, optional: Boolean): D = container.require(optional)
}
