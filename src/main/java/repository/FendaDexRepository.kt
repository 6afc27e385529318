package repository

/** The wheel of fortune repository, as named by its callers in this package. */
typealias FendaDexRepository = fendadex.repository.FendaDexRepository
