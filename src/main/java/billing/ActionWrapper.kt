/*
 * Holds one NavigationState in a read-only property named action.
 */
package billing

class ActionWrapper(val action: NavigationState)
