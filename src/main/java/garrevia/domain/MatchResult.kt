/*
 * Read-only search outcome: score, match flag and matched character positions.
 */
package garrevia.domain

interface MatchResult {
    val score: Float
    val matches: Boolean
    val matchedIndices: List<Int>
}
