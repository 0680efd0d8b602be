package com.ixrotia.jobapp.webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient {

    //define the base URL; the system property "jobapp.baseUrl" points it at another server
    private static final String BASE_URL = System.getProperty("jobapp.baseUrl", "https://api.vacancies.example/jobandroidapp/Api/");

    /**
     * Builds a new Retrofit and Gson converter on every call, so each service object is
     * independent.
     */
    private static Retrofit getRetrofitInstance(){
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call returns a new proxy; callers that need several requests can reuse one.
     */
    public static AppWebService getAPIService(){
        return getRetrofitInstance().create(AppWebService.class);
    }
}
