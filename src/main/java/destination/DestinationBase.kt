package destination

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.spec.BaseRoute
import dependency.AppHost
import scope.DestinationScope
import kotlin.reflect.KClass

/**
 * Base of the generated destinations: gives their content the host that hands out the app's
 * dependencies by type, and the destination's navigation arguments.
 */
abstract class DestinationBase : BaseRoute() {

    /** The host of this destination's content: the dependencies the nav host built for it. */
    @Composable
    protected fun <T> DestinationScope<T>.host(): AppHost {
        val dependencies = buildDependencies()
        return object : AppHost {
            override fun require(type: KClass<*>, optional: Boolean): Any? =
                DependencyLookup.require(dependencies, type, optional)
        }
    }

    /** The navigation arguments of the destination being shown. */
    protected fun <T> DestinationScope<T>.navArgs(): T = navArgs
}
