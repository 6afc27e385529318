package app.navigation

import androidx.compose.runtime.Composable
import app.navigation.scope.DestinationContentScope
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * A destination with navigation arguments of type [T] whose content is written against
 * [DestinationContentScope].
 */
interface ArgsDestination<T> : TypedDestinationSpec<T> {

    @Composable
    fun DestinationContentScope<T>.Content()

    @Composable
    override fun DestinationScope<T>.Content() {
        DestinationContentScope(this).Content()
    }
}
