/*
 * Holds an onboarding wizard's id together with its current step and the list of completed steps,
 * in the shape OnboardingWizardAdapter reads and writes. CurrentStep and CompletedStep have the
 * same fields, a type name plus an OnboardingStep, but they are separate classes, so a current
 * step never equals a completed step, even with identical contents. All three classes compare,
 * hash and print by every field in declaration order.
 */
package app.charging

import com.apollographql.apollo.api.Fragment

/**
 * Only the id is required; currentStep may be null, and completedSteps may be null as a whole or
 * hold null entries, so a null list and an empty list are unequal.
 */
class OnboardingWizard(
  val id: String,
  val currentStep: CurrentStep?,
  val completedSteps: List<CompletedStep?>?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is OnboardingWizard) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (currentStep != other.currentStep) {
      return false
    }
    if (completedSteps != other.completedSteps) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // An absent current step or step list adds 0 to the hash; an id hashing to h with neither set
    // gives 961*h.
    result = 31 * result + (currentStep?.hashCode() ?: 0)
    result = 31 * result + (completedSteps?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OnboardingWizard(id=$id, currentStep=$currentStep, completedSteps=$completedSteps)"
  }

  /**
   * Whether two steps with the same type name match depends on OnboardingStep's own equals.
   */
  class CurrentStep(
    val __typename: String,
    val onboardingStep: OnboardingStep,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is CurrentStep) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onboardingStep != other.onboardingStep) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onboardingStep.hashCode()
      return result
    }

    override fun toString(): String {
      return "CurrentStep(__typename=$__typename, onboardingStep=$onboardingStep)"
    }
  }

  class CompletedStep(
    val __typename: String,
    val onboardingStep: OnboardingStep,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is CompletedStep) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onboardingStep != other.onboardingStep) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onboardingStep.hashCode()
      return result
    }

    override fun toString(): String {
      return "CompletedStep(__typename=$__typename, onboardingStep=$onboardingStep)"
    }
  }
}
