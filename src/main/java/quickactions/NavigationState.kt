/*
 * Open base class with no members; MoreDevices extends it.
 */
package quickactions

open class NavigationState
