package coroutine

/** The coroutine dispatchers (IO, Default, Main) as the payments library names them. */
typealias Dispatchers = kotlinx.coroutines.Dispatchers
