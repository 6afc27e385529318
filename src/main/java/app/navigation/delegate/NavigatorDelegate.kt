package app.navigation.delegate

import app.navigation13.AgreementNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The DestinationsNavigator instance is kept private; this class declares no members of its own.
 */
open class NavigatorDelegate(
    private val navigator: DestinationsNavigator,
) : AgreementNavigation
