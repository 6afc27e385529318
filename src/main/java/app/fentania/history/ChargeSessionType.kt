package app.fentania.history

/** What kind of charge a session in the charge history was: it picks the session's picture and title. */
enum class ChargeSessionType { SMART, BOOST, PUBLIC, UNKNOWN }
