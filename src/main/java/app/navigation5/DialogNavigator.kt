/*
 * Extends AccountNavigator with one action for showing support.
 */
package app.navigation5

import app.navigation13.AccountNavigator

public interface DialogNavigator : AccountNavigator {

    public fun showSupportDialog()
}
