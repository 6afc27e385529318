package navigation

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import dependencies.DependencyContainer

/**
 * The destination's dependencies from its nav host, wrapped for lookup by class.
 */
@Composable
fun DestinationScope<*>.dependencies(): Any = DependencyContainer(buildDependencies())
