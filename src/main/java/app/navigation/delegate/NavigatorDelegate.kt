package app.navigation.delegate

import app.navigation13.AgreementNavigation
import pc.h_2

/**
 * The h_2 instance is kept private; this class declares no members of its own.
 */
class NavigatorDelegate(
    private val navigator: h_2,
) : AgreementNavigation
