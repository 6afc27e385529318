/*
 * Maps an Account to its number as a route argument and rebuilds an Account from that string.
 */
package app.navigation11

import account.model.Account
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

class AccountRouteConverter : DestinationsNavTypeSerializer<Account> {
    override fun fromRouteString(routeStr: String) = Account(routeStr)
    override fun toRouteString(value: Account) = value.number
}
