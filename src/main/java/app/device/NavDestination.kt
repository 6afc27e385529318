/*
 * Fixed set of navigation targets; ordinals follow declaration order.
 */
package app.device

enum class NavDestination {
    HELP,
    FAQ,
    CHARGING_EXPLAINED,
    FEEDBACK,
    TERMS,
    PRIVACY_POLICY,
    WITHDRAW,
    DISCONNECT,
    SMART_CONTROL,
}
