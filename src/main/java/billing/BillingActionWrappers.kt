package billing

/** An action of the legacy billing view, wrapped so that the facade hands it to the legacy content. */
typealias LegacyAction = ActionHolder

/** An action of the new billing view, wrapped so that the facade hands it to the new content. */
typealias NewAction = ActionWrapper
