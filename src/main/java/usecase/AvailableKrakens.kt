package usecase

/** The markets (krakens) the user may choose from; see [krakens.AvailableKrakens]. */
typealias AvailableKrakens = krakens.AvailableKrakens
