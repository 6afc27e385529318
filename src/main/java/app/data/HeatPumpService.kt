package app.data

/** The GraphQL service behind the Daikin heat pumps of an account; see [AccountRepository]. */
typealias HeatPumpService = AccountRepository
