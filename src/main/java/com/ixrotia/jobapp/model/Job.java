/*
 * Holds one job listing as strings for Gson, which maps JSON keys to fields by their names, plus
 * user_added, read from the key user_email. The constructor fills every other field and leaves
 * user_added null, so user_added has a value only when the object comes from JSON.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class Job {
    private String id,title,status,category,description,contact,email,district,publish_date,deadline,image_path,logo,sector,appearance;
    @SerializedName("user_email")
    private String user_added;

    public Job(String id, String title, String status, String category, String description, String contact, String email, String district, String publish_date, String deadline, String image_path, String logo, String sector, String appearance) {
        this.id = id;
        this.status = status;
        this.title = title;
        this.category = category;
        this.description = description;
        this.contact = contact;
        this.email = email;
        this.district = district;
        this.publish_date = publish_date;
        this.deadline = deadline;
        this.image_path = image_path;
        this.logo = logo;
        this.sector = sector;
        this.appearance = appearance;
    }

    public String getId() {
        return id;
    }

    /**
     * True only for the exact, case-sensitive text "Activated". "activated" or "Active" give
     * false, and a null status throws NullPointerException.
     */
    public boolean isStatus() {
        return status.equals("Activated");
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getDistrict() {
        return district;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getLogo() {
        return logo;
    }

    public String getSector() {
        return sector;
    }

    public String getAppearance() {
        return appearance;
    }

    public String getUser_added() {
        return user_added;
    }
}
