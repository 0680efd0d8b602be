/*
 * Carries a user's profile for Gson under the same user_* and is_visible keys that User and
 * Profile use, and the constructor can also build it with every field. getVisible returns the
 * stored int unchanged, while isVisible counts only 1 as visible.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("user_id")
    private int id;

    @SerializedName("user_google_id")
    private String googleId;

    @SerializedName("user_name")
    private String name;

    @SerializedName("user_image_path")
    private String image_path;

    @SerializedName("user_cv")
    private String cvUrl;

    /**
     * A missing is_visible key leaves 0, which isVisible reads as not visible.
     */
    @SerializedName("is_visible")
    private int visible;

    public UserProfile(int id, String googleId, String name, String image_path, String cvUrl,int visible) {
        this.id = id;
        this.googleId = googleId;
        this.name = name;
        this.image_path = image_path;
        this.cvUrl = cvUrl;
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }

    public int getId() {
        return id;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getName() {
        return name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getCvUrl() {
        return cvUrl;
    }

    public boolean isVisible() {
        return visible == 1;
    }
}
