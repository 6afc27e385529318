/*
 * Singleton navigation target, a NavigationState subclass with no data.
 */
package quickactions

data object MoreDevices : NavigationState()
