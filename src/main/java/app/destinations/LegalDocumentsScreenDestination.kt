/*
 * Declares the legal documents screen as a destination with no arguments, so route equals
 * baseRoute and Content only looks up an AccountNavigator in the scope's dependencies and passes
 * it to LegalDocumentsScreen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import legal.ui.LegalDocumentsScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object LegalDocumentsScreenDestination : BaseRoute(),
        DirectionDestinationSpec {
    override val baseRoute = "flapjack/legal_documents_screen"

    /**
     * With no placeholder, the plain path alone reaches this screen.
     */
    override val route = baseRoute

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun DestinationScope<Unit>.Content() {
        LegalDocumentsScreen(
            navigator = buildDependencies().require<AccountNavigator>(false)
        )
    }

    override fun toString(): String = "LegalDocumentsScreenDestination"
}
