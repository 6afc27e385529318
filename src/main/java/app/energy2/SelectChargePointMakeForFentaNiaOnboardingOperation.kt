package app.energy2

class SelectChargePointMakeForFentaNiaOnboardingOperation {
  companion object {
    /**
     * Created once from this exact name string and reused by every caller.
     */
    val operation: M4.U_2 =
            M4.U_2.a_2("SelectChargePointMakeForFentaNiaOnboarding").a()
  }
}
