/*
 * Immutable search outcome: match flag, score and matched text indices.
 */
package garrevia.domain

data class FuzzySearchMatchResult(
    override val matches: Boolean,
    override val score: Float,
    override val matchedIndices: List<Int>,
) : MatchResult
