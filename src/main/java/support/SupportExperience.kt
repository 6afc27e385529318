package support

import faq.Experience

/** Decides where a request for support leads: the help pages, a link, or another screen. */
fun interface SupportExperience {
    operator fun invoke(): Experience
}
