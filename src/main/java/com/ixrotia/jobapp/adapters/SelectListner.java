/*
 * Callback an adapter calls with the Job of a tapped row.
 */
package com.ixrotia.jobapp.adapters;

import com.ixrotia.jobapp.model.Job;

public interface SelectListner {

    void onItemClicked(Job job);
}
