package navigation.core

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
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

    @Composable
    fun DestinationContentScope<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DestinationContentScope(this).Content()
    }
}
