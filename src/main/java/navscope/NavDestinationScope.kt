package navscope

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import navdependencies.DependencyContainerImpl

/**
 * What a destination's Content() sees: its nav args and, through current, the host's dependencies.
 */
class NavDestinationScope<T>(private val scope: DestinationScope<T>) {

    val navArgs: T
        get() = scope.navArgs

    val current: Any
        @Composable get() = DependencyContainerImpl(scope.buildDependencies())
}
