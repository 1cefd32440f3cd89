/*
 * Retrofit endpoint that POSTs application_name and user_id as form fields to
 * getalldata_with_payment.php under the base URL and parses the reply into ImageModal.
 */
package com.eltara.christianemoji.rest;

import com.eltara.christianemoji.modal.ImageModal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public  interface Service {
    @FormUrlEncoded
    @POST("getalldata_with_payment.php")
    Call<ImageModal> fetchImages(@Field("application_name")String application_name,
                                 @Field("user_id")String user_id);
}
