/*
 * Carries one job id for Gson, which writes and reads it under the JSON key job_id.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class Favourite {

    @SerializedName("job_id")
    private int jobId;

    public Favourite(int jobId) {
        this.jobId = jobId;
    }

    public int getJobId() {
        return jobId;
    }
}
