package app.bumpcharge

/** The bump charge repository under the name these callers use. */
typealias BumpChargeRepository = app.fentania.bumpcharge.BumpChargeRepository
