package navigation.core

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navigation.scope.DestinationContentScope

/**
 * A destination with nav args of type T whose content is written against DestinationContentScope.
 */
interface TypedDestination<T> : TypedDestinationSpec<T> {

    @Composable
    fun DestinationContentScope<T>.Content()

    @Composable
    override fun DestinationScope<T>.Content() {
        DestinationContentScope(this).Content()
    }
}

/**
 * A destination without nav args: it is its own direction.
 */
interface Destination : DirectionDestinationSpec {

    /** It takes no arguments, so its direction is itself. */
    operator fun invoke(): Direction = this

    @Composable
    fun DestinationContentScope<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DestinationContentScope(this).Content()
    }
}
