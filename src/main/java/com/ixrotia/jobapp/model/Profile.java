/*
 * Holds a user's profile as Gson reads it: the numeric id, a CV address, a visibility flag kept as
 * an int, and eight category flags that start false. setCategories and getCategory map the same
 * fixed names to the same array slots, so a flag written under a name is read back under that
 * name.
 */
package com.ixrotia.jobapp.model;

import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * The slot order, Accounting at 0 through Garment at 7, must stay identical in both switches.
     * A new category needs a larger array and a case in each switch.
     */
    private boolean [] categories = {false,false,false,false,false,false,false,false};

    @SerializedName("user_id")
    private int id;

    @SerializedName("user_cv")
    private String cvUrl;

    @SerializedName("is_visible")
    private int isVisible;

    public int getId() {
        return id;
    }

    public String getCvUrl() {
        return cvUrl;
    }

    /**
     * Only 1 counts as visible, so 0, 2 or -1 all read false, while setVisible writes just 1 or 0.
     */
    public boolean isVisible() {
        return isVisible == 1;
    }

    public void setVisible(boolean visible) {
        isVisible = visible ? 1 : 0;
    }

    /**
     * Unknown names are ignored silently; slot 7 is set by the short name "Garment", as the server
     * and getCategory name it.
     */
    public void setCategories(String category,boolean bool){
        // Matching is exact and case-sensitive, so "it" changes nothing. A null name throws
        // NullPointerException.
        switch (category){
            case "Accounting":
                categories[0] = bool;
                break;
            case "Banking":
                categories[1] = bool;
                break;
            case "IT":
                categories[2] = bool;
                break;
            case "Management":
                categories[3] = bool;
                break;
            case "Marketing":
                categories[4] = bool;
                break;
            case "Logistics":
                categories[5] = bool;
                break;
            case "Tourism":
                categories[6] = bool;
                break;
            case "Garment":
                categories[7] = bool;
                break;
        }
    }

    /**
     * Slot 7 is read by the short name "Garment"; unknown names return false.
     */
    public boolean getCategory(String cat){
        switch (cat){
            case "Accounting":
                return categories[0];
            case "Banking":
               return categories[1];
            case "IT":
                return categories[2];
            case "Management":
                return categories[3];
            case "Marketing":
                return categories[4];
            case "Logistics":
                return categories[5];
            case "Tourism":
                return categories[6];
            case "Garment":
                return categories[7];
        }
        return false;
    }
}
