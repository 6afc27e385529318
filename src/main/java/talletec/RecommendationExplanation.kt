package talletec

/**
 * Sealed, so every explanation type is declared in this file.
 */
sealed class RecommendationExplanation {
  /**
   * How we calculate the Direct Debit recommendation
   */
  data object HowDDRecommendationCalculatedExplanation : RecommendationExplanation()
}
