/*
 * Navigates through a DestinationsNavigator to the update-bank-details graph for a given account.
 */
package navigation2

import account.model.Account
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.destinations2.BillingInput
import app.navigation13.NavigationDefaults
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mobile.kraken.payment.android.navgraphs.UpdateBankDetailsNavGraph

public open class UpdateBankDetailsNavigator(
    private val navigator: DestinationsNavigator
) : NavigationDefaults {
    override fun goToUpdateBankDetails(
        account: Account,
        navOptions: NavOptionsBuilder.() -> Unit
    ) {
        // The account is wrapped in BillingInput for the graph's direction, and navOptions runs
        // the caller's builder lambda to produce the NavOptions for this navigation.
        navigator.navigate(
            direction = UpdateBankDetailsNavGraph(BillingInput(account)),
            navOptions = navOptions { navOptions() }
        )
    }
}
