/*
 * Callback MyAdapter1 calls with the Job1 of a tapped row.
 */
package com.ixrotia.jobapp.adapters;

import com.ixrotia.jobapp.model.Job1;

public interface SelectListner1 {

    void onItemClicked(Job1 job);
}
