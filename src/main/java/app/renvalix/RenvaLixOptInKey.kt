package app.renvalix

/**
 * Supplies the fixed preference key for the saving session opt-in.
 */
class RenvaLixOptInKey : PreferenceKey {
    override val key: String = KEY
    
    companion object {
        private const val KEY = "saving_session_opt_in"
    }
}
