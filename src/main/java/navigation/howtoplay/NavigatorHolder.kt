/*
 * Holds an AccountNavigator privately and implements MiniSetupCallbacks without adding members.
 */
package navigation.howtoplay

import app.navigation13.AccountNavigator
import devicemanagement.homeminisetup.MiniSetupCallbacks

class NavigatorHolder(
    private val navigator: AccountNavigator
) : MiniSetupCallbacks
