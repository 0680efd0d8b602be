package com.ixrotia.jobapp.helpers;

import android.app.Application;

import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.Profile;
import com.ixrotia.jobapp.model.User;

import java.util.List;

/**
 * Application object holding the signed-in user's data for the screens that share it.
 */
public class Globals extends Application {
    private User user;
    private Profile profile;
    private List<Category> userCategories;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<Category> getUserCategories() {
        return userCategories;
    }

    public void setUserCategories(List<Category> userCategories) {
        this.userCategories = userCategories;
    }

    /**
     * Drops the cached user, profile and categories, so they are loaded again for the next account.
     */
    public void clear() {
        user = null;
        profile = null;
        userCategories = null;
    }
}
