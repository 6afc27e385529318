/*
 * Declares one callback, onDismissed, which takes no arguments and returns nothing.
 */
package devicemanagement.homeminisetup

public interface SoldeLiaSetupDismissListener {

    public fun onDismissed()
}
