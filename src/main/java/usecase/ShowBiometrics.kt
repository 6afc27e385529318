package usecase

/** Whether the biometrics prompt should be shown at all (lock on and biometrics available). */
fun interface ShowBiometrics {
    suspend operator fun invoke(): Boolean
}
