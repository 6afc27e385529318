/*
 * Turns each setup-flow navigation request into a move on currentState that pairs a destination
 * with back stack rules. Every AccountNavigator member not overridden here is forwarded to
 * appNavigator by Kotlin class delegation. Home and property details go straight to appNavigator
 * instead of currentState. The private DestinationsNavOptionsBuilder extensions hold the popUpTo
 * rules, so a forward move also trims the back stack to a fixed earlier point and Back skips the
 * screens in between.
 */
package app.navigation18

import app.destinations.OhmProvisionDestination
import app.destinations.OhmSetupBluetoothPermissionScreenDestination
import app.destinations.OhmSetupCompleteScreenDestination
import app.destinations.OhmSetupDeviceListScreenDestination
import app.destinations.OhmSetupLocationPermissionScreenDestination
import app.destinations.OhmSetupWifiDetailsScreenDestination
import app.destinations.OhmTermsAndConditionsScreenDestination
import app.navigation13.AccountNavigator
import onboarding.SetupMode
import navigation4.OBROVELOnboardingScreenDestinationNavArgs
import utility.consumption.UtilityResource
import energy.octopus.cad.devicemanagement.destinations.navgraphs.OECADOnboardingGraph
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaSetupNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder

class NavigationDelegate(private val appNavigator: AccountNavigator) :
    AccountNavigator by appNavigator, //Delegate remaining functions
    ChangeWifiNavigator {

    override fun navigateToSetupComplete() {
        // Pops back to the setup nav graph before adding the completion screen, so Back leaves the
        // finished setup steps behind.
        currentState.navigate(OhmSetupCompleteScreenDestination()) {
            navigateToMiniSetupGraph()
        }
    }

    override fun navigateToObrovelOnboarding(
        setupMode: SetupMode,
        accountNumber: String,
        propertyId: String,
        chfDeviceId: String,
        fuelTypes: List<UtilityResource>,
    ) {
        currentState.navigate(
            OECADOnboardingGraph(
                OBROVELOnboardingScreenDestinationNavArgs(
                    setupMode = setupMode,
                    accountNumber = accountNumber,
                    propertyId = propertyId,
                    chfDeviceId = chfDeviceId,
                    fuelTypes = ArrayList(fuelTypes)
                )
            )
        )
    }

    override fun navigateToBluetoothPermission() {
        currentState.navigate(OhmSetupBluetoothPermissionScreenDestination())
    }

    override fun navigateToLocationPermission() {
        currentState.navigate(OhmSetupLocationPermissionScreenDestination())
    }

    override fun navigateToWifiDetails() {
        // Clears everything above the device list screen, leaving it directly beneath the Wi-Fi
        // details.
        currentState.navigate(OhmSetupWifiDetailsScreenDestination()) {
            navigateToHomeRoute()
        }
    }

    override fun navigateToDeviceList() {
        currentState.navigate(OhmSetupDeviceListScreenDestination()) {
            navigateToMiniSetupStart()
        }
    }

    override fun navigateToProvision() {
        // Keeps the Wi-Fi details screen as the one under provisioning and drops the screens in
        // between.
        currentState.navigate(OhmProvisionDestination()) {
            navigateToSetupRoute()
        }
    }

    override fun navigateToDefaultStart() {
        // Removes the whole main graph, then opens its default start screen as a fresh root.
        currentState.navigate(MainNavGraph.defaultStartDirection) {
            navigateToMainGraph()
        }
    }

    override fun navigateToTermsAndConditions() {
        currentState.navigate(OhmTermsAndConditionsScreenDestination())
    }

    override fun navigateToHome() {
        appNavigator.goToHome()
    }

    /**
     * Opens the property's details; the account number names the account the property is in.
     */
    override fun navigateToAccountProperty(accountNumber: String, propertyId: String) {
        appNavigator.openPropertyDetails(propertyId)
    }

    private fun DestinationsNavOptionsBuilder.navigateToMainGraph() {
        // inclusive removes the graph entry itself, and launchSingleTop stops a second copy of the
        // top destination from being pushed on repeated calls.
        popUpTo(MainNavGraph) { inclusive = true }
        launchSingleTop = true
    }

    private fun DestinationsNavOptionsBuilder.navigateToMiniSetupStart() {
        // popUpTo is not inclusive by default, so the setup graph's start screen stays on the
        // stack.
        popUpTo(OctopusSoldeLiaSetupNavGraph.startRoute)
    }

    private fun DestinationsNavOptionsBuilder.navigateToSetupRoute() {
        popUpTo(OhmSetupWifiDetailsScreenDestination)
    }

    private fun DestinationsNavOptionsBuilder.navigateToMiniSetupGraph() {
        popUpTo(OctopusSoldeLiaSetupNavGraph)
    }

    private fun DestinationsNavOptionsBuilder.navigateToHomeRoute() {
        // Used by navigateToWifiDetails, not by navigateToHome.
        popUpTo(OhmSetupDeviceListScreenDestination)
    }
}
