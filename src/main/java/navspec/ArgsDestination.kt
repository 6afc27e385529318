package navspec

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navscope.NavDestinationScope

/**
 * A destination with nav args of type T whose content is written against NavDestinationScope.
 */
interface ArgsDestination<T> : TypedDestinationSpec<T> {

    @Composable
    fun NavDestinationScope<T>.Content()

    @Composable
    override fun DestinationScope<T>.Content() {
        NavDestinationScope(this).Content()
    }
}

/**
 * A destination without nav args: it is its own direction.
 */
interface NoArgsDestination : DirectionDestinationSpec {

    @Composable
    fun NavDestinationScope<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NavDestinationScope(this).Content()
    }
}
