/*
 * Acts as one navigator for many screens. AccountNavigator is delegated by default to
 * appNavigator, and billing, payment, support and agreement calls go to four replaceable entry
 * points. Device-setup callbacks are handled here by navigating appNavigator's currentState. The
 * default entry points are built on the same appNavigator, so every route drives one navigation
 * state. Many destinations launch single-top, so a repeated call reuses the copy already on top
 * instead of stacking a new one.
 */
package app.navigation6

import account.model.Account
import account.navigation.AccountSectionNavigator
import agreement.BrisaTec
import androidx.navigation.NavOptionsBuilder
import app.destinations.CadOnboardingStartScreenDestination
import app.destinations.CadOnboardingStartScreenDestinationNavArgs
import app.destinations.OhmSettingsDestination
import app.destinations.SmartDeviceQRScannerScreenDestination
import app.navigation13.AccountNavigator
import app.navigation13.AgreementNavigation
import app.navigation13.BillingNavigation
import app.navigation13.DashboardNavigation
import app.navigation13.PaymentNavigation
import app.refund3.RefundEligibility
import care.ui.CareNavigation
import charger.navigation.SettingsScreenNavArgs
import devicemanagement.homeminisetup.SoldeLiaSetupDismissListener
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import devicemanagement.homeminisetup.MiniSetupCallbacks
import energy.octopus.cad.devicemanagement.destinations.navgraphs.OECADChangeWiFiGraph
import energy.octopus.charger.destinations.navgraphs.OEChargerSettingsGraph
import energy.octopus.devicemanagement.settings.destinations.navgraphs.OEDeviceManagementSettingsGraph
import energy.octopus.prirelin.android.navgraphs.HeatpumpOnboardingNavGraph
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaChangeWifiNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaSetupNavGraph
import ledger.model.LedgerNumber
import navigation4.ChangeWiFiNavArgs
import topup.TopupMeter
import wallet.WalletNavigator

/**
 * Each entry point can be passed in. When one is omitted, billing uses PaymentNavigator, payments
 * uses SettingsNavigator, support uses SupportNavigator and agreements uses AgreementNavigator.
 */
class CompositeNavigator(
    private val appNavigator: AccountNavigator,
    private val billingEntrypoint: BillingNavigation = PaymentNavigator(appNavigator),
    private val paymentsEntrypoint: PaymentNavigation = SettingsNavigator(appNavigator),
    private val supportEntryPoint: DashboardNavigation = SupportNavigator(appNavigator),
    private val brisaTecEntrypoint: AgreementNavigation = AgreementNavigator(appNavigator),
) : AccountNavigator by appNavigator, SoldeLiaSetupNavigator, SoldeLiaSetupDismissListener,
    MiniSetupCallbacks {

    private val helpNavigator = CareNavigation(appNavigator)
    private val accountNavigator = AccountSectionNavigator(appNavigator)
    private val walletNavigator = WalletNavigator(appNavigator)

    /**
     * These explicit overrides take precedence over the delegation to appNavigator. They pass the
     * same call straight through.
     */
    override fun goUp(hideKeyboard: Boolean) = appNavigator.goUp(hideKeyboard)
    override fun goBack(hideKeyboard: Boolean) = appNavigator.goBack(hideKeyboard)
    override fun showRecommendedTopUp(
        reason: RefundEligibility.RefundIneligibilityReason,
        recommendedBalance: String
    ) = billingEntrypoint.showRecommendedTopUp(reason, recommendedBalance)

    /**
     * After setup continues, the QR scanner opens single-top, so calling this twice leaves one
     * scanner on top rather than two.
     */
    override fun onContinue() {
        currentState.navigate(
            SmartDeviceQRScannerScreenDestination,
        ) {
            launchSingleTop = true
        }
    }

    override fun composeEmail(title: String, body: String, subject: String) =
        appNavigator.composeEmail(title, body, subject)

    override fun canCall(phoneNumber: String): Boolean = appNavigator.canCall(phoneNumber)
    /**
     * Device details and meter ledgers go to paymentsEntrypoint, which is SettingsNavigator by
     * default.
     */
    override fun openDeviceDetails(deviceId: String) = paymentsEntrypoint.openDeviceDetails(deviceId)

    override fun openLedgerDetails(ledgerNumber: LedgerNumber) =
        appNavigator.openLedgerDetails(ledgerNumber)

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) =
        paymentsEntrypoint.openMeterLedger(meter, ledgerNumber)

    override fun openTariffs() = brisaTecEntrypoint.openTariffs()
    override fun openAgreementDetails(agreement: BrisaTec) =
        brisaTecEntrypoint.openAgreementDetails(agreement)

    override fun showLedgerDetails(ledgerNumber: LedgerNumber) =
        billingEntrypoint.showLedgerDetails(ledgerNumber)

    /**
     * Navigates directly to the settings route built for this account, without going through an
     * entry point.
     */
    override fun showAccountDetails(account: Account) {
        currentState.navigate(OhmSettingsDestination.routeFor(account))
    }

    override fun goToUpdateBankDetails(account: Account, navOptions: NavOptionsBuilder.() -> Unit) =
        billingEntrypoint.goToUpdateBankDetails(account, navOptions)

    override fun openPayments() = paymentsEntrypoint.openPayments()

    /**
     * openBilling goes to supportEntryPoint, whose default SupportNavigator opens FaqsDestination.
     */
    override fun openBilling() = supportEntryPoint.openBilling()
    override fun openHelp() = appNavigator.openHelp()

    /**
     * Dismissal is forwarded to the CareNavigation built from appNavigator.
     */
    override fun onDismissed() {
        helpNavigator.onDismissed()
    }

    override fun finish() {
        appNavigator.finish()
    }

    override fun manageSmartDeviceList() {
        currentState.navigate(
            OEDeviceManagementSettingsGraph
        )
    }

    override fun goToSoldeLiaSetup(propertyId: String?) {
        // Without a property id, the setup graph starts with null nav args. It pops back to
        // MainNavGraph's start route but keeps that route (inclusive false), so the back stack is
        // the main start followed by setup.
        if (propertyId == null) {
            currentState.navigate(
                OctopusSoldeLiaSetupNavGraph(CadOnboardingStartScreenDestinationNavArgs(null))
            ) {
                popUpTo(MainNavGraph.startRoute) {
                    inclusive = false
                }
                launchSingleTop = true
            }
            return
        }
        // With a property id, the property-specific onboarding route is pushed on top of the
        // current stack, with no pop or single-top options.
        currentState.navigate(
            CadOnboardingStartScreenDestination.createPropertyRoute(propertyId)
        )
    }

    /**
     * Skipping setup moves to the change-WiFi graph, single-top.
     */
    override fun onSkip() {
        currentState.navigate(
            OctopusSoldeLiaChangeWifiNavGraph,
        ) {
            launchSingleTop = true
        }
    }

    /**
     * Going back opens heat pump onboarding. Everything above MainNavGraph's start route is
     * cleared, but the start route itself stays.
     */
    override fun onBack() {
        currentState.navigate(HeatpumpOnboardingNavGraph) {
            popUpTo(MainNavGraph.startRoute) {
                inclusive = false
            }
            launchSingleTop = true
        }
    }

    override fun openAccount(account: Account) = appNavigator.openAccount(account)

    override fun openSettings() {
        appNavigator.openSettings()
    }
    /**
     * Opens the change-WiFi graph with the chosen account as its nav args, single-top.
     */
    override fun onAccountSelected(account: Account) {
        currentState.navigate(
            OECADChangeWiFiGraph(ChangeWiFiNavArgs(account))
        ) {
            launchSingleTop = true
        }
    }

    /**
     * Opens the charger settings graph for this account and device UUID. Single-top avoids a
     * second copy if it is already on top.
     */
    override fun onDeviceSelected(account: Account, deviceUUID: String) {
        currentState.navigate(OEChargerSettingsGraph(
            navArgs = SettingsScreenNavArgs(
                account = account,
                deviceUUID = deviceUUID,
            ),
        )) {
            launchSingleTop = true
        }
    }
}
