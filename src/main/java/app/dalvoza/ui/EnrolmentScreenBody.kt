package app.dalvoza.ui

import dalvoza.viewmodel.DalvozaViewModel

/** The enrolment page's body text, if the page has one. */
internal val DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.body2: String?
    get() = body
