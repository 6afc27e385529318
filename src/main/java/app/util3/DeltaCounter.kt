/*
 * A mutable counter; add adds a signed delta to count.
 */
package app.util3

data class DeltaCounter(var count: Int = 0) {
    fun add(that: Int) {
        this.count += that
    }
}
