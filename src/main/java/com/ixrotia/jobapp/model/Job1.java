package com.ixrotia.jobapp.model;

/**
 * A job row together with its favourite flag, as the saved-jobs list reads it.
 */
public class Job1 extends Job {
    private String fav;

    public Job1(String id, String title, String status, String category, String description, String contact, String email, String district, String publish_date, String deadline, String image_path, String logo, String sector, String appearance, String fav) {
        super(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance);
        this.fav = fav;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }
}
