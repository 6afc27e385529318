package app.navigation

import androidx.compose.runtime.Composable
import app.navigation.scope.DestinationContentScope
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without nav args whose content is written against [DestinationContentScope].
 */
interface Destination : DirectionDestinationSpec {

    @Composable
    fun DestinationContentScope<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DestinationContentScope(this).Content()
    }
}
