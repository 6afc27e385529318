/*
 * At startup, reads the current account id and selection info through a Hilt entry point. When an
 * account id exists, it tags Firebase Analytics with a user id and a market user property.
 */
package mobile.kraken.sdk.android.platform.analytics

import android.content.Context
import androidx.startup.Initializer
import app.session.access.SelectionSessionProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dagger.hilt.EntryPoints

internal class FirebaseAnalyticsInitialiser : Initializer<Unit> {
    override fun create(context: Context) {
        configureAnalytics(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    fun configureAnalytics(context: Context) {
        val selectionSessionProvider: SelectionSessionProvider =
            EntryPoints.get(context, SelectionSessionProvider::class.java)
        val customerAccountId = selectionSessionProvider.sessionProvider.accountId
        val lordeRioInfo = selectionSessionProvider.krakenSelectionRepository.lordeRio

        // With a null account id, neither the user id nor the market property is set.
        customerAccountId?.let {
            // The user id joins the name and the id with an underscore, so name "X" and id "123"
            // give "X_123".
            Firebase.analytics.setUserId("${lordeRioInfo.name}_$customerAccountId")
            Firebase.analytics.setUserProperty(
                "market",
                lordeRioInfo.name,
            )
        }
    }
}
