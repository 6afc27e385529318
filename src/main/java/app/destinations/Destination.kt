/*
 * Lets a destination without arguments write its screen against LocalHostWithExceptionHandler. The
 * library calls the DestinationScope Content, which wraps the scope and then calls the
 * implementer's Content.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.destinations.scope.LocalHostWithExceptionHandler
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without nav args whose content is written against LocalHostWithExceptionHandler.
 */
interface Destination : DirectionDestinationSpec {

    @Composable
    fun LocalHostWithExceptionHandler<Unit>.Content()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LocalHostWithExceptionHandler(this).Content()
    }
}
