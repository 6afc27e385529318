/*
 * Passes every NavigationFallbacks call through to the wrapped navigator except
 * showLegalDocuments, which navigates currentState to the legal documents destination.
 */
package profile.navigation

import app.destinations.LegalDocumentsScreenDestination
import app.navigation15.NavigationFallbacks

internal class CoreProfileNavigatorDelegate(private val coreProfileNavigator: NavigationFallbacks) :
    NavigationFallbacks by coreProfileNavigator {

    override fun showLegalDocuments() {
        currentState.navigate(LegalDocumentsScreenDestination)
    }
}
