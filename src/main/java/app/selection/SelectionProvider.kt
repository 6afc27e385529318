package app.selection

import app.entrypoint.Component
import app.session.SessionManager
import java.util.Optional

/**
 * Callers get an Optional, so they must handle the empty case.
 */
@Component
interface SelectionProvider {
    val selection: Optional<SessionManager>
}
