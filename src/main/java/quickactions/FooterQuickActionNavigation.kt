package quickactions

/**
 * The quick action whose destination the devices footer's primary (add device) button serves: the
 * "more devices" action.
 */
typealias FooterQuickActionNavigation = MoreDevices
