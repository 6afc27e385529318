package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import legal.ui.LegalDocumentsScreen

object LegalDocumentsScreenDestination : rc.a_2(),
        rc.f_2 {
    override val baseRoute = "flapjack/legal_documents_screen"

    /**
     * No arguments, so the route is the base route with no placeholder.
     */
    override val route = baseRoute

    // Screen content; the navigator is taken from the scope's dependencies
    @Composable
    override fun qc.b_2<Unit>.c() {
        // The navigator comes from the scope's dependencies rather than from arguments.
        LegalDocumentsScreen(
            accountNavigator = (this.c() as pc.c_2<*>).f(AccountNavigator::class, false)
        )
    }

    override fun toString(): String = "LegalDocumentsScreenDestination"
}
