/*
 * Holds a user's record as Gson fills it from the user_* JSON keys. The class has no constructor
 * or setters, so its values come from deserialization, and id stays 0 when its key is absent.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("user_id")
    private int id;

    @SerializedName("user_name")
    private String name;

    @SerializedName("user_google_id")
    private String googleId;

    @SerializedName("user_type")
    private String type;

    @SerializedName("user_image_path")
    private String image_path;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getGoogle_id() {
        return googleId;
    }

    public String getType() {
        return type;
    }

    public String getImage_path() {
        return image_path;
    }
}
