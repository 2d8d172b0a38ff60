/*
 * Taps on a job and vacancy row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.JobAndVacancyVO

interface JobAndVacancyListDelegate {
    fun onTapItem(position: Int, jobAndVacancyVO: JobAndVacancyVO)
}
