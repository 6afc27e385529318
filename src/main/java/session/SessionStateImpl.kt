/*
 * Keeps the session user's id and email under two fixed keys in the shared settings; each getter
 * reads the store afresh, so no value is cached here.
 */
package session

import storage.Settings

/**
 * [SessionState] kept in the shared [Settings], so it lasts across app starts.
 */
class SessionStateImpl(private val settings: Settings) : SessionState {

    override val userId: String?
        get() = settings.getStringOrNull(KEY_USER_ID)

    override val email: String?
        get() = settings.getStringOrNull(KEY_USER_EMAIL)

    override val accountId: String?
        get() = userId

    override fun setUser(userId: String?, email: String?) {
        // A null removes the key, so the getter gives null again; each field is written on its
        // own.
        if (userId == null) settings.remove(KEY_USER_ID) else settings.putString(KEY_USER_ID, userId)
        if (email == null) settings.remove(KEY_USER_EMAIL) else settings.putString(KEY_USER_EMAIL, email)
    }

    private companion object {
        const val KEY_USER_ID = "session_user_id"
        const val KEY_USER_EMAIL = "session_user_email"
    }
}
