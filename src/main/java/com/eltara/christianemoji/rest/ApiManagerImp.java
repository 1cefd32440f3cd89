package com.eltara.christianemoji.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.eltara.christianemoji.modal.ImageModal;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance builds its own OkHttpClient and Retrofit service.
 */
public class ApiManagerImp implements Manager{
    private Service mApiService;
    Context mContext;
    public ApiManagerImp(Context context){
        // Retrofit requires the base URL to end with "/" so relative paths resolve under it. The
        // system property christianemoji.base_url points runs and tests at another server.
        mApiService=getmApiService(System.getProperty("christianemoji.base_url", "https://sticker-service.example/admin/api/"),new Gson());
    }
    private Service getmApiService( final String baseUrl,Gson gson) {
        OkHttpClient client=new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(Service.class);
    }
    @Override
    public Call<ImageModal> fetchImages(String application_name,String user_id) {
        return mApiService.fetchImages(application_name,user_id);
    }
}
