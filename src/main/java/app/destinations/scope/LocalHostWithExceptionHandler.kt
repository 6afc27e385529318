package app.destinations.scope

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlin.reflect.KClass

/**
 * What a destination's Content() sees: its nav args and, through current, the host's dependencies.
 * A dependency the host did not provide fails the lookup with an exception.
 */
class LocalHostWithExceptionHandler<T>(private val scope: DestinationScope<T>) {

    val navArgs: T
        get() = scope.navArgs

    val current: Host
        @Composable get() = Host(scope.buildDependencies())

    class Host(@PublishedApi internal val container: DestinationDependenciesContainer) {

        inline fun <reified D : Any> require(type: KClass<D>, optional: Boolean): D = container.require(optional)
    }
}
