package moveout

/** The moving-home link source, under the name the contact details view state uses. */
typealias MoveOutRepository = app.moveout.MoveOutUrlUseCase
