package app.navigation.scope

import androidx.compose.runtime.Composable
import app.navigation.dependencies.DependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * What a destination's content reads from the navigation library: its dependencies and its
 * navigation arguments.
 */
class DestinationContentScope<T>(private val scope: DestinationScope<T>) {

    /** The dependencies the nav host provides for this destination. */
    @Composable
    fun dependencies(): DependenciesContainer = DependenciesContainer(scope.buildDependencies())

    /** The arguments this destination was opened with. */
    fun navArgs(): T = scope.navArgs
}
