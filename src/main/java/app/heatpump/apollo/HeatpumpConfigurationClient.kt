package app.heatpump.apollo

/**
 * The name RepositoryModule binds HeatingService to: the Apollo-backed HeatingService beside it, which takes the same
 * client and logger.
 */
internal typealias HeatpumpConfigurationClient = ApolloHeatpumpConfigurationService
