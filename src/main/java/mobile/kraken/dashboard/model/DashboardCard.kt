/*
 * One dashboard card with an image, title, paragraph and optional button.
 */
package mobile.kraken.dashboard.model

import st.w_2

data class DashboardCard(
    val id: String,
    val startImage: w_2.j_2,
    val title: w_2.h_2,
    val paragraph: w_2.m_2,
    val button: w_2.c_2?,
)
