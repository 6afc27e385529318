package uk

/** One hash code over all [values], in order. */
fun hash(vararg values: Any?): Int = values.contentHashCode()
