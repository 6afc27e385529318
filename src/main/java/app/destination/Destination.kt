package app.destination

import androidx.compose.runtime.Composable
import app.compose.DestinationLocal
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without nav args whose content is written against DestinationLocal.
 */
interface Destination : DirectionDestinationSpec {

    @Composable
    fun DestinationLocal<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DestinationLocal(this).Content()
    }
}
