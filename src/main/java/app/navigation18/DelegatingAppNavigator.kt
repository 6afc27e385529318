/*
 * Maps heat pump and onboarding navigation requests onto screen destinations and nav graphs, while
 * AccountNavigator members that are not overridden are forwarded to the wrapped appNavigator. Each
 * screen override calls currentState.navigate with a destination and a lambda that hands the
 * options builder to one private top-level helper. That helper decides how much of the back stack
 * is popped before the new screen is pushed. Most helpers pop back to the heat pump onboarding
 * graph and keep it, while the main-graph helper also removes the main graph and launches single
 * top. The two graph entries that take arguments are navigated to with no options, so the back
 * stack is left as it is.
 */
package app.navigation18

import app.destinations.HeatpumpBluetoothInstructionsScreenDestination
import app.destinations.HeatpumpBluetoothPermissionScreenDestination
import app.destinations.HeatpumpLocationPermissionScreenDestination
import app.destinations.HeatpumpOnboardingCompleteScreenDestination
import app.destinations.HeatpumpProvisionDestination
import app.destinations.HeatpumpSetupDeviceListDestination
import app.destinations.HeatpumpTermsAndConditionsDestination
import app.destinations.HeatpumpWifiDetailsDestination
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.OEHeatpumpOnboardingGraph
import energy.octopus.prirelin.android.navgraphs.HeatpumpOnboardingNavGraph
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import heatpump.HeatpumpOnboardingMeterArgs
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import energy.octopus.cad.devicemanagement.destinations.navgraphs.OECADOnboardingGraph
import navigation4.OBROVELOnboardingScreenDestinationNavArgs
import onboarding.SetupMode
import utility.consumption.UtilityResource

/**
 * Forwards AccountNavigator calls to [appNavigator] and implements the
 * heat pump onboarding navigation actions.
 */
class DelegatingAppNavigator(
    private val appNavigator: AccountNavigator
) : AppNavigationActions, AccountNavigator by appNavigator {

    /**
     * Each override below builds its options in a lambda whose this is the DestinationsNavOptionsBuilder builder, not this
     * navigator, and passes it to the matching private helper.
     */
    override fun navigateToHome() {
        // Lands on the Bluetooth instructions screen; a stack of onboarding graph, A, B becomes
        // onboarding graph, instructions.
        currentState.navigate(HeatpumpBluetoothInstructionsScreenDestination) {
            navigateToHeatpumpOnboardingFromGoals(this)
        }
    }

    override fun navigateToAccountProperty(accountNumber: String, propertyId: String) {
        // There is no options lambda, so nothing is popped and the graph is pushed on top of the
        // current stack, carrying meter args built from both ids.
        currentState.navigate(
            OEHeatpumpOnboardingGraph(HeatpumpOnboardingMeterArgs(accountNumber, propertyId))
        )
    }

    override fun navigateToTermsAndConditions() {
        currentState.navigate(HeatpumpTermsAndConditionsDestination()) {
            navigateToHeatpumpOnboardingFromTariff(this)
        }
    }

    override fun navigateToDefaultStart() {
        // The target is MainNavGraph.defaultStartDirection; navigateToMainGraph decides how the
        // old stack is cleared.
        currentState.navigate(MainNavGraph.defaultStartDirection) {
            navigateToMainGraph(this)
        }
    }

    /**
     * The one-argument inner call resolves to the private top-level helper because this member
     * takes none; giving the member a DestinationsNavOptionsBuilder parameter would make it call itself.
     */
    override fun navigateToDeviceList() {
        currentState.navigate(HeatpumpSetupDeviceListDestination()) {
            navigateToHeatpumpOnboardingFromSettings(this)
        }
    }

    override fun navigateToLocationPermission() {
        currentState.navigate(HeatpumpLocationPermissionScreenDestination()) {
            navigateToHeatpumpOnboardingFromHome(this)
        }
    }

    override fun navigateToProvision() {
        currentState.navigate(HeatpumpProvisionDestination()) {
            navigateToHeatpumpOnboardingFromAccount(this)
        }
    }

    override fun navigateToWifiDetails() {
        currentState.navigate(HeatpumpWifiDetailsDestination()) {
            navigateToHeatpumpOnboardingFromPayments(this)
        }
    }

    override fun navigateToBluetoothPermission() {
        currentState.navigate(HeatpumpBluetoothPermissionScreenDestination()) {
            navigateToHeatpumpOnboardingFromBills(this)
        }
    }

    override fun navigateToSetupComplete() {
        currentState.navigate(HeatpumpOnboardingCompleteScreenDestination()) {
            navigateToHeatpumpOnboardingFromMeter(this)
        }
    }

    override fun navigateToObrovelOnboarding(
        setupMode: SetupMode,
        accountNumber: String,
        propertyId: String,
        chfDeviceId: String,
        fuelTypes: List<UtilityResource>,
    ) {
        // fuelTypes is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the nav args; nothing is popped first.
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
}

// Pops up to the main graph and launches the new destination as single top.
private fun navigateToMainGraph(builder: DestinationsNavOptionsBuilder) {
    // Because inclusive is true, the main graph's own entry is popped too, so a stack of main, A,
    // B leaves only the new start entry; without it the old graph entry would stay below.
    builder.popUpTo(MainNavGraph) { inclusive = true }
    // Single top stops a second copy being pushed when the destination is already on top.
    builder.launchSingleTop = true
}

// Each of the following pops the back stack up to the heat pump onboarding graph.
private fun navigateToHeatpumpOnboardingFromHome(builder: DestinationsNavOptionsBuilder) {
    // This pop is not inclusive, so the onboarding graph entry stays and everything above it goes;
    // it is used only by navigateToLocationPermission, so editing it changes just that screen.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromAccount(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToProvision.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromPayments(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToWifiDetails.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromBills(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToBluetoothPermission.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromGoals(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToHome.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromSettings(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToDeviceList.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromTariff(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToTermsAndConditions.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromMeter(builder: DestinationsNavOptionsBuilder) {
    // Used by navigateToSetupComplete.
    builder.popUpTo(HeatpumpOnboardingNavGraph)
}
