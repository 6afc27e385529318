package app.support

/** Where a request for support leads, under the name the view model modules use. */
typealias SupportExperience = support.SupportExperience
