package destination

/**
 * The route to navigate to for [route], a destination's base route with its arguments filled in.
 */
fun navRoute(route: String): NavRoute = RouteFactory.create(route)
