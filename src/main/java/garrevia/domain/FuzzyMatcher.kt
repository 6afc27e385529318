/*
 * Scores how well a pattern matches a text by trying three strategies in order and returning the
 * first that matches. search first normalizes both strings by decomposing accents, dropping
 * combining marks, lowercasing and trimming. It then tries an in-order subsequence match, then a
 * Levenshtein distance held under length-dependent limits, and last a word-by-word comparison for
 * inputs of two or more words. Each strategy returns a FuzzySearchMatchResult with a score clamped
 * to 0..1 and the text positions it matched. The class holds no state, so calls do not affect each
 * other.
 */
package garrevia.domain

import java.text.Normalizer
import kotlin.math.abs

class FuzzyMatcher : FuzzySearcher {
    private fun editScore(
        textLength: Int,
        patternLength: Int,
        editDistance: Int,
    ): Float {
        // For pattern length 5, text length 6 and distance 1: edit part 0.8, length part 0.833, so
        // (0.56 + 0.25) * 0.8 ≈ 0.65.
        val editScore = (1.0f - editDistance.toFloat() / patternLength)
        val lengthScore = patternLength.toFloat() / textLength.toFloat()
        // While the pattern is no longer than the text, the 0.8 factor holds the result at or
        // below 0.8; the clamp catches a length part above 1 and a negative edit part when the
        // distance exceeds the pattern length.
        return ((editScore * 0.7f + lengthScore * 0.3f) * 0.8f).coerceIn(0.0f, 1.0f)
    }

    private fun matchScore(
        textLength: Int,
        patternLength: Int,
        matchLength: Int,
        consecutiveMatches: Int,
        firstMatchPosition: Int,
    ): Float {
        // For text "hello" and pattern "hlo": matches at 0, 2 and 4, longest run 1, so 1*0.4 +
        // 0.6*0.3 + 1*0.2 + (1/3)*0.1 ≈ 0.81.
        val lengthScore = patternLength.toFloat() / textLength.toFloat()
        val matchRatio = matchLength.toFloat() / patternLength.toFloat()
        val positionScore = 1.0f - (firstMatchPosition.toFloat() / textLength.toFloat())
        val consecutiveScore = consecutiveMatches.toFloat() / patternLength.toFloat()
        return (matchRatio * 0.4f + lengthScore * 0.3f + positionScore * 0.2f + consecutiveScore * 0.1f)
            .coerceIn(0.0f, 1.0f)
    }

    private fun editDistance(
        text: String,
        pattern: String,
    ): Int {
        if (text == pattern) return 0
        if (text.isEmpty()) return pattern.length
        if (pattern.isEmpty()) return text.length

        // Rows are indexed by text position; the first row is the cost of reaching each text
        // prefix from an empty pattern.
        var prev = IntArray(text.length + 1) { it }
        var curr = IntArray(text.length + 1)

        for (i in 1..pattern.length) {
            curr[0] = i
            for (j in 1..text.length) {
                val cost = if (text[j - 1] == pattern[i - 1]) 0 else 1
                // Takes the cheapest of deletion, insertion, or substitution (free when the
                // characters are equal).
                curr[j] = minOf(prev[j] + 1, curr[j - 1] + 1, prev[j - 1] + cost)
            }
            // Swapping the buffers reuses both arrays, and after the final swap prev holds the
            // last computed row.
            val temp = prev
            prev = curr
            curr = temp
        }

        return prev[text.length]
    }

    private fun maxEditDistance(
        patternLength: Int,
        textLength: Int,
    ): Int {
        val base =
            when {
                patternLength <= 3 -> 2
                patternLength <= 6 -> 3
                patternLength <= 10 -> 4
                else -> patternLength / 3
            }
        val lengthDiff = abs(textLength - patternLength)
        // Pattern length 5 and text length 8 give base 3 against 3 + 5/4 = 4, so up to 4 edits are
        // allowed; the limit rises with the length gap.
        return maxOf(base, lengthDiff + (patternLength / 4))
    }

    private fun wordScore(
        textWords: List<String>,
        patternWords: List<String>,
        matchedTextWords: List<String>,
        matchedPatternWords: List<String>,
        avgWordScore: Float,
    ): Float {
        // With 2 of 2 pattern words matched, 2 of 3 text words covered and average 1.0: (0.5 + 0.3
        // + 0.133) * 0.95 ≈ 0.89.
        val wordRatio = matchedPatternWords.size.toFloat() / patternWords.size
        val textCoverage = matchedTextWords.size.toFloat() / textWords.size
        return ((wordRatio * 0.5f + avgWordScore * 0.3f + textCoverage * 0.2f) * 0.95f).coerceIn(0.0f, 1.0f)
    }

    private fun wordSimilarity(
        word1: String,
        word2: String,
    ): Float {
        if (word1 == word2) return 1.0f
        // A non-identical pair scores above zero only when word2's characters appear in order
        // within word1, so a transposed-letter typo scores 0.
        return matchSubsequence(word1, word2).score
    }

    private fun matchPositions(
        text: String,
        pattern: String,
    ): List<Int> {
        val positions = mutableListOf<Int>()
        val used = BooleanArray(pattern.length)

        text.forEachIndexed { textIndex, char ->
            // Each pattern character may be consumed by one text position only
            for (patternIndex in pattern.indices) {
                // Each text position takes the first unused pattern slot with the same character,
                // so text "aab" against pattern "ab" yields positions 0 and 2.
                if (!used[patternIndex] && pattern[patternIndex] == char) {
                    positions.add(textIndex)
                    used[patternIndex] = true
                    break
                }
            }
        }

        return positions
    }

    private fun matchedTextIndices(
        text: String,
        matchedWords: List<String>,
    ): List<Int> {
        val indices = mutableListOf<Int>()
        val usedRanges = mutableListOf<IntRange>()

        matchedWords.forEach { word ->
            var startIndex = 0
            while (startIndex < text.length) {
                // Each word claims its first occurrence that does not overlap ranges claimed
                // earlier; a word with no free occurrence adds no indices.
                val index = text.indexOf(word, startIndex, ignoreCase = true)
                if (index == -1) break

                val range = index until index + word.length
                val overlaps = usedRanges.any { range.first < it.last && range.last > it.first }
                if (!overlaps) {
                    for (i in range.first..range.last) {
                        indices.add(i)
                    }
                    usedRanges.add(range)
                    break
                }
                startIndex = index + 1
            }
        }

        return indices.toList()
    }

    private fun matchWords(
        textWords: List<String>,
        patternWords: List<String>,
    ): Triple<List<String>, List<String>, Float> {
        val matchedTextWords = mutableListOf<String>()
        val matchedPatternWords = mutableListOf<String>()
        val wordScores = mutableListOf<Float>()
        // Holds the text word indices already claimed by earlier pattern words, so no text word is
        // matched twice.
        val unmatchedTextIndices = mutableSetOf<Int>()

        patternWords.forEach { patternWord ->
            var bestMatch = -1
            var bestScore = 0.0f

            textWords.forEachIndexed { index, textWord ->
                if (index in unmatchedTextIndices) return@forEachIndexed

                val score = wordSimilarity(textWord, patternWord)
                // Ties keep the earliest text word because the comparison is strict, and words
                // below 0.6 are never chosen.
                if (score > bestScore && score >= 0.6f) {
                    bestScore = score
                    bestMatch = index
                }
            }

            if (bestMatch != -1) {
                matchedTextWords.add(textWords[bestMatch])
                matchedPatternWords.add(patternWord)
                wordScores.add(bestScore)
                unmatchedTextIndices.add(bestMatch)
            }
        }

        // Averages only the matched words, giving 0 when none matched.
        val avgScore = if (wordScores.isNotEmpty()) wordScores.average().toFloat() else 0.0f
        return Triple(matchedTextWords, matchedPatternWords, avgScore)
    }

    private fun isLengthCompatible(
        text: String,
        pattern: String,
    ): Boolean {
        // An empty text gives an infinite ratio, which falls outside the range and is rejected.
        val ratio = pattern.length.toFloat() / text.length
        val isWithinRange = ratio in 0.1f..2.0f
        val isNotTooLong = pattern.length <= 20 && text.length <= 40
        return isWithinRange && isNotTooLong
    }

    private fun hasEnoughWords(
        textWords: List<String>,
        patternWords: List<String>,
    ): Boolean = textWords.size >= 2 && patternWords.size >= 2

    private fun stripAccents(text: String): String {
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
        // NFD splits "é" into "e" plus a combining mark, which this regex then removes.
        return normalized.replace(Regex("\\p{Mn}+"), "")
    }

    private fun normalize(text: String): String = stripAccents(text).lowercase().trim()

    /**
     * Splits on single spaces only, so tabs or other whitespace stay inside a word.
     */
    private fun splitWords(text: String): List<String> = text.trim().split(" ").filter { it.isNotEmpty() }

    private fun matchSubsequence(
        text: String,
        pattern: String,
    ): MatchResult {
        // A longer pattern can never be a subsequence, so the scan is skipped.
        if (pattern.length > text.length) {
            return FuzzySearchMatchResult(false, 0.0f, emptyList())
        }

        var patternIndex = 0
        var textIndex = 0
        var currentMatchLength = 0
        var maxMatchLength = 0
        val matchedIndices = mutableListOf<Int>()

        while (patternIndex < pattern.length && textIndex < text.length) {
            if (pattern[patternIndex] == text[textIndex]) {
                matchedIndices.add(textIndex)
                patternIndex++
                currentMatchLength++
                maxMatchLength = maxOf(maxMatchLength, currentMatchLength)
            } else {
                // The run length counts consecutive text characters that matched, so any skipped
                // text character restarts it.
                currentMatchLength = 0
            }
            textIndex++
        }

        val isMatch = patternIndex == pattern.length
        val score =
            if (isMatch) {
                // On a match patternIndex equals the pattern length, so the match ratio is always
                // 1 here.
                matchScore(
                    text.length,
                    pattern.length,
                    patternIndex,
                    maxMatchLength,
                    matchedIndices.firstOrNull() ?: 0,
                )
            } else {
                0.0f
            }

        return FuzzySearchMatchResult(isMatch, score, matchedIndices)
    }

    private fun matchByEditDistance(
        text: String,
        pattern: String,
    ): MatchResult {
        // Inputs with a pattern over 20 characters, a text over 40 characters, or a mismatched
        // length ratio skip the quadratic distance computation.
        if (!isLengthCompatible(text, pattern)) {
            return FuzzySearchMatchResult(false, 0.0f, emptyList())
        }

        val distance = editDistance(text, pattern)
        val maxDistance = maxEditDistance(pattern.length, text.length)

        if (distance <= maxDistance) {
            // Positions come from shared characters, not from the edit alignment.
            val positions = matchPositions(text, pattern)
            val score = editScore(text.length, pattern.length, distance)
            return FuzzySearchMatchResult(true, score, positions)
        }

        return FuzzySearchMatchResult(false, 0.0f, emptyList())
    }

    private fun matchWordwise(
        text: String,
        pattern: String,
    ): MatchResult {
        val textWords = splitWords(text)
        val patternWords = splitWords(pattern)

        if (textWords.isEmpty() || patternWords.isEmpty() || !hasEnoughWords(textWords, patternWords)) {
            return FuzzySearchMatchResult(false, 0.0f, emptyList())
        }

        val (matchedTextWords, matchedPatternWords, avgScore) = matchWords(textWords, patternWords)
        val wordRatio = matchedPatternWords.size.toFloat() / patternWords.size
        // Pattern "red big car" against text "big red truck" matches "red" and "big" but not
        // "car", so 2/3 ≈ 0.67 falls short of 0.7 and fails.
        val isMatch = wordRatio >= 0.7f && avgScore >= 0.6f

        val score =
            if (isMatch) {
                wordScore(textWords, patternWords, matchedTextWords, matchedPatternWords, avgScore)
            } else {
                0.0f
            }
        val matchedIndices =
            if (isMatch) {
                matchedTextIndices(text, matchedTextWords)
            } else {
                emptyList()
            }

        return FuzzySearchMatchResult(isMatch, score, matchedIndices)
    }

    /**
     * Returned indices refer to the normalized text, which can be shifted from the caller's text
     * after trimming.
     */
    override fun search(
        text: String,
        pattern: String,
    ): MatchResult {
        // Checked before normalization; a pattern that normalizes to empty is checked again below.
        if (pattern.isEmpty()) {
            return FuzzySearchMatchResult(true, 1.0f, emptyList())
        }

        val normalizedText = normalize(text)
        val normalizedPattern = normalize(pattern)
        if (normalizedPattern.isEmpty()) {
            return FuzzySearchMatchResult(true, 1.0f, emptyList())
        }

        // A subsequence match is returned as soon as it succeeds, even when a later strategy might
        // score higher.
        val subsequenceResult = matchSubsequence(normalizedText, normalizedPattern)
        if (subsequenceResult.matches) return subsequenceResult

        val editDistanceResult = matchByEditDistance(normalizedText, normalizedPattern)
        if (editDistanceResult.matches) return editDistanceResult

        return matchWordwise(normalizedText, normalizedPattern)
    }
}
