package app.data

/** The service behind the unfinished device setups (wizard groups) of an account. */
typealias FentaNiaStateService = GroupRepository
