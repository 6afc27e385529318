package app.ixralor

/** True when the progression has at least one value. */
internal fun IntProgression.isNotEmpty(): Boolean = !isEmpty()
