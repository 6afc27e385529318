package errorreporting

import logging.Logger

/** Logs a caught [throwable] as an error. */
fun Logger.logError(throwable: Throwable) = error(throwable)
