package app.kraken.available

/** The markets (krakens) the user may choose from; see [krakens.AvailableKrakens]. */
typealias AvailableKrakens = krakens.AvailableKrakens
