/*
 * Declares the Retrofit HTTP endpoints of the job backend for categories, users, jobs, favourites
 * and profiles; AppClient turns it into a working client against its base URL. Each method returns
 * an unexecuted Call that the caller runs with execute or enqueue, and Gson converts JSON replies
 * into the model types. Simple actions send form fields or path segments, uploads use multipart
 * bodies, and Void or ResponseBody results leave the reply unparsed.
 */
package com.ixrotia.jobapp.webservice;

import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.Favourite;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.model.Profile;
import com.ixrotia.jobapp.model.User;
import com.ixrotia.jobapp.model.UserProfile;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AppWebService {

    /**
     * Add and remove mirror each other: add posts the pair as form fields, while remove below puts
     * the same pair in the URL path.
     */
    @POST("Category")
    @FormUrlEncoded
    Call<Void> addUserCategory(@Field("user_google_id") String userGoogleId,
                               @Field("category")String category);

    @DELETE("Category/{googleId}/{category}")
    Call<Void> removeUserCategory(@Path("googleId") String id,
                                  @Path("category") String category);

    @GET("Category/{googleId}")
    Call<List<Category>>  getUserCategories(@Path("googleId")String googleId);

    /**
     * Overload without a Google id: it requests the whole Category collection rather than one
     * user's list.
     */
    @GET("Category")
    Call<List<Category>>  getUserCategories();

    @GET("User/{google_id}")
    Call<User> getUser(@Path("google_id") String googleId);

    /**
     * Creates a user from three form fields and expects the created User back in the response
     * body.
     */
    @FormUrlEncoded
    @POST("User")
    Call<User> addUser(@Field("user_google_id")  String googleId,
                       @Field("user_type")String userType,
                       @Field("user_name")String user_name);

    /**
     * These field names are googleId and type, not the user_ prefixed names used by addUser.
     */
    @FormUrlEncoded
    @POST("User/change_type_post")
    Call<Void> changeType(@Field("googleId") String googleId,
                          @Field("type")String type);

    /**
     * The image and logo parts carry their own names and filenames from MultipartBody.Part; the
     * named text parts must be RequestBody values.
     */
    @Multipart
    @POST("Job")
    Call<ResponseBody> addJob(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part logo,
            @Part("title") RequestBody title,
            @Part("category") RequestBody category,
            @Part("description") RequestBody description,
            @Part("contact") RequestBody contact,
            @Part("email") RequestBody email,
            @Part("district") RequestBody district,
            @Part("publish_date") RequestBody publish_date,
            @Part("deadline") RequestBody deadline,
            @Part("sector") RequestBody sector,
            @Part("appearance") RequestBody appearance,
            @Part("user_email") RequestBody user_email
    );

    /**
     * Returns every job in one list; no paging parameters are sent.
     */
    @GET("Job")
    Call<List<Job>> getAllJobs();

    @GET("Job/{job_id}")
    Call<Job> getJob(@Path("job_id") int jobId);

    /**
     * A DELETE on the job's path; the Void result ignores any body.
     */
    @DELETE("Job/{job_id}")
    Call<Void> deleteJob(@Path("job_id") int job_id);


    /**
     * The path spells Favorite while the model type is Favourite; keep the server spelling when
     * editing paths.
     */
    @GET("Favorite/{user_google_id}")
    Call<List<Favourite>> getFavourites(@Path("user_google_id") String userId);

    /**
     * Sends the user and job id as form fields and parses the reply as a single Favourite.
     */
    @FormUrlEncoded
    @POST("Favorite")
    Call<Favourite> addFavourite(@Field("user_google_id") String userId,
                                  @Field("id") int jobId);

    // form fields need a request body, which plain @DELETE does not allow
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "Favorite", hasBody = true)
    Call<Favourite> removeFavourite(@Field("user_google_id") String userId,
                                     @Field("id") int jobId);

    /**
     * Takes no id and returns a list, unlike getProfile below, which fetches one Profile by user
     * id.
     */
    @GET("user/user_profile")
    Call<List<UserProfile>> getUserProfiles();

    @GET("user/profile/{user_id}")
    Call<Profile> getProfile(
            @Path("user_id") int user_id
    );

    /**
     * Changes state through a GET, passing the visibility flag as an int path segment; the Void
     * result discards any reply body.
     */
    @GET("user/profile_visible/{userId}/{visibility}")
    Call<Void> updateProfileVisibility(
            @Path("userId") int userId,
            @Path("visibility") int visibility
    );

    /**
     * Identifies the user by a text part named userId, unlike uploadUserImage, which keys on
     * googleId.
     */
    @Multipart
    @POST("User/profile_cv")
    Call<ResponseBody> uploadCV(
            @Part("userId") RequestBody userId,
            @Part MultipartBody.Part cv
    );

    /**
     * The Google id must be a RequestBody, because a plain String part would go through the Gson
     * converter and be sent as a quoted JSON string.
     */
    @Multipart
    @POST("User/profile_image")
    Call<ResponseBody> uploadUserImage(
            @Part("googleId") RequestBody googleId,
            @Part MultipartBody.Part image
    );

}
