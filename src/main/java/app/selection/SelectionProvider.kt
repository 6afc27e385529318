/*
 * Interface installed in the singleton component. It exposes the selection as an Optional
 * SessionManager, which may be empty.
 */
package app.selection

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.entrypoint.Component
import app.session.SessionManager
import java.util.Optional

@InstallIn(SingletonComponent::class)
@Component
interface SelectionProvider {
    val selection: Optional<SessionManager>
}
