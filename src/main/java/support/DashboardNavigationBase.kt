package support

import app.navigation13.DashboardNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Base of a client's dashboard navigation, navigating with the given navigator.
 */
abstract class DashboardNavigationBase(protected val destinationsNavigator: DestinationsNavigator) : DashboardNavigation
