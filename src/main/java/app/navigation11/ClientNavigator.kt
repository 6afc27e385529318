package app.navigation11

import app.navigation13.AccountNavigator
import ledger.model.LedgerNumber

/**
 * Interface for navigating within the application.
 *
 * This interface is responsible for defining the navigation operations that can be performed
 * within the application.
 */
interface ClientNavigator : AccountNavigator {
    /**
     * Navigates to the dashboard screen.
     *
     * This function is responsible for navigating to the dashboard screen of the application.
     */
    fun openDashboard2(): Unit = TODO("not implemented for this client")

    /**
     * Navigates to the notifications screen.
     *
     * This function is responsible for navigating to the notifications screen of the application.
     */
    fun openNotifications(): Unit = TODO("not implemented for this client")

    /**
     * Navigates to the ledger details screen.
     *
     * This function is responsible for navigating to the ledger details screen of the application.
     */
    override fun openLedger(ledgerNumber: LedgerNumber): Unit = TODO("not implemented for this client")

    /**
     * Navigates to the ledger settings screen.
     *
     * This function is responsible for navigating to the ledger settings screen of the application.
     */
    fun openLedgerSettings(ledgerNumber: LedgerNumber): Unit = TODO("not implemented for this client")

    /**
     * Navigates to the direct debit settings screen.
     *
     * This function is responsible for navigating to the direct debit settings screen of the application.
     */
    fun openDirectDebitSettings()
}
