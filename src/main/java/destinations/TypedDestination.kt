package destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import scope.Screen

/**
 * A destination with nav args of type T whose content is written against Screen.
 */
interface TypedDestination<T> : TypedDestinationSpec<T> {

    @Composable
    fun Screen<T>.Content()

    @Composable
    override fun DestinationScope<T>.Content() {
        Screen(this).Content()
    }
}
