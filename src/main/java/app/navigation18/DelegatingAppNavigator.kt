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
        getCurrentState().a(HeatpumpBluetoothInstructionsScreenDestination) {
            navigateToHeatpumpOnboardingFromGoals(this)
        }
    }

    /**
     * Unlike the others, this passes no options lambda; the account number and property ID travel
     * as graph arguments.
     */
    override fun navigateToAccountProperty(accountNumber: String, propertyId: String) {
        getCurrentState().a(
            OEHeatpumpOnboardingGraph(HeatpumpOnboardingMeterArgs(accountNumber, propertyId))
        )
    }

    override fun openHeatpumpOnboardingTariff() {
        getCurrentState().a(HeatpumpTermsAndConditionsDestination()) {
            navigateToHeatpumpOnboardingFromTariff(this)
        }
    }

    override fun openMainGraph() {
        // MainNavGraph is both the destination here and the argument to the helper's b call.
        getCurrentState().a(MainNavGraph.defaultStartDirection) {
            navigateToMainGraph(this)
        }
    }

    /**
     * The one-argument inner call resolves to the private top-level helper because this member
     * takes none; giving the member a DestinationsNavOptionsBuilder parameter would make it call itself.
     */
    override fun navigateToHeatpumpOnboardingFromSettings() {
        getCurrentState().a(HeatpumpSetupDeviceListDestination()) {
            navigateToHeatpumpOnboardingFromSettings(this)
        }
    }

    override fun navigateToHeatpumpOnboardingFromHome() {
        getCurrentState().a(HeatpumpLocationPermissionScreenDestination()) {
            navigateToHeatpumpOnboardingFromHome(this)
        }
    }

    override fun navigateToHeatpumpOnboardingFromAccount() {
        getCurrentState().a(HeatpumpProvisionDestination()) {
            navigateToHeatpumpOnboardingFromAccount(this)
        }
    }

    override fun navigateToHeatpumpOnboardingFromPayments() {
        getCurrentState().a(HeatpumpWifiDetailsDestination()) {
            navigateToHeatpumpOnboardingFromPayments(this)
        }
    }

    override fun navigateToHeatpumpOnboardingFromBills() {
        getCurrentState().a(HeatpumpBluetoothPermissionScreenDestination()) {
            navigateToHeatpumpOnboardingFromBills(this)
        }
    }

    override fun openHeatpumpOnboardingMeter() {
        getCurrentState().a(HeatpumpOnboardingCompleteScreenDestination()) {
            navigateToHeatpumpOnboardingFromMeter(this)
        }
    }
}

// Pops up to the main graph and launches the new destination as single top.
private fun navigateToMainGraph(builder: DestinationsNavOptionsBuilder) {
    builder.b(MainNavGraph) { c(true) }
    builder.e(true)
}

// Each of the following pops the back stack up to the heat pump onboarding graph.
private fun navigateToHeatpumpOnboardingFromHome(builder: DestinationsNavOptionsBuilder) {
    // All eight helpers share this one body, so a new pop target must be set in each or the entry
    // points will disagree.
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromAccount(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromPayments(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromBills(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromGoals(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromSettings(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromTariff(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}

private fun navigateToHeatpumpOnboardingFromMeter(builder: DestinationsNavOptionsBuilder) {
    builder.b(HeatpumpOnboardingNavGraph)
}
