package scope

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import dependencies.DependenciesContainerImpl

/**
 * What a destination's Content() sees: its nav args and the dependencies its host provides.
 */
class Screen<T>(private val scope: DestinationScope<T>) {

    val navArgs: T
        get() = scope.navArgs

    @Composable
    fun buildDependencies(): Any = DependenciesContainerImpl(scope.buildDependencies())
}
