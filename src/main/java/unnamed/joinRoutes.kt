package unnamed

/**
 * The part of a start route's [route] after its [baseRoute] (its argument part), to put after a
 * graph's own base route. A route that does not begin with its base route is kept whole.
 */
fun joinRoutes(route: String, baseRoute: String): String = route.removePrefix(baseRoute)
