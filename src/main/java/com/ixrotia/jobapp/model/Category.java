/*
 * Holds one category name tied to a user identifier. Gson maps the identifier to and from the JSON
 * key user_google_id, while category keeps its field name as its key.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("user_google_id")
    private String googleId;
    private String category;

    public Category(String googleId, String category) {
        this.googleId = googleId;
        this.category = category;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getCategory() {
        return category;
    }
}
