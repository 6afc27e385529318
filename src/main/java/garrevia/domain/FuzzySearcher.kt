/*
 * Contract for matching a pattern against text, producing a scored MatchResult.
 */
package garrevia.domain

interface FuzzySearcher {
    fun search(
        text: String,
        pattern: String,
    ): MatchResult
}
