package moveout

/** Builds the link of the moving-home page. */
typealias GetMoveOutUrl = app.moveout.MoveOutUrlUseCase
