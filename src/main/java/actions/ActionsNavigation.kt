package actions

/**
 * Navigation of the home screen's quick actions, provided by the app to the home destination.
 */
interface ActionsNavigation
