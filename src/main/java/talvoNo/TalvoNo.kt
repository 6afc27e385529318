package talvoNo

/**
 * Sealed, so a when over TalvoNo needs only its method and field branches.
 */
sealed class TalvoNo
