/*
 * Returns the image fetch as a Retrofit Call that the caller must still run.
 */
package com.eltara.christianemoji.rest;

import com.eltara.christianemoji.modal.ImageModal;

import retrofit2.Call;

public interface Manager {
    Call<ImageModal> fetchImages(String application_name,String user_id);
}
