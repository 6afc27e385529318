package backends

/** The backends (krakens) the app can sign in to, as named by the auth factory. */
typealias AvailableBackends = krakens.AvailableKrakens
