package mobile.kraken.router

/** Destination the router opens first. */
enum class StartDestination {
  /**
   * The router holds null until StartDestinationUseCase returns one of these.
   */
  HOME,
  LOGIN,
  SWITCHBOARD,
}
