/*
 * Declares the operations behind Sdk: user and debug managers, context initialization with an
 * optional app id, login with an optional JWT token, and logout.
 */
package app.sdk

import android.content.Context
import app.debug.DebugManager
import app.user.UserManager

public interface SdkFacade {
    val user: UserManager

    val debug: DebugManager

    fun initWithContext(
        context: Context,
        appId: String?,
    ): Boolean

    /**
     * The default implementation forwards to the two-argument login with a null token.
     */
    fun login(externalId: String) {
        login(externalId, null)
    }

    fun login(
        externalId: String,
        jwtBearerToken: String?,
    )

    fun logout()
}
