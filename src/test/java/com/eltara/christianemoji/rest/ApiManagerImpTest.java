/*
 * Checks that ApiManagerImp, built on the Robolectric application, fetches the catalogue for the
 * arguments "christianspanish" and "38" asynchronously. It also checks that the response arrives
 * on the main looper and that the first category is "Bendiciones" with eight PNG emojis.
 */
package com.eltara.christianemoji.rest;

import static org.junit.Assert.*;

import android.os.Looper;

import com.eltara.christianemoji.AppTestBase;
import com.eltara.christianemoji.modal.ImageModal;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManagerImpTest extends AppTestBase {

    @Test
    public void callsBackOnTheMainThreadWithTheCatalogueOfTheSetServer() throws Exception {
        AtomicReference<Response<ImageModal>> answer = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        new ApiManagerImp(RuntimeEnvironment.getApplication()).fetchImages("christianspanish", "38").enqueue(new Callback<ImageModal>() {
            @Override
            public void onResponse(Call<ImageModal> call, Response<ImageModal> response) {
                // Looper.myLooper() gives null on a thread without a looper, so a callback run off
                // the main thread fails the assertSame below.
                looper.set(Looper.myLooper());
                answer.set(response);
            }

            @Override
            public void onFailure(Call<ImageModal> call, Throwable t) {
                fail(t.toString());
            }
        });
        waitUntil(() -> answer.get() != null);
        assertSame(Looper.getMainLooper(), looper.get());
        // body() is null for an unsuccessful response, which would end the test here with a
        // NullPointerException.
        ImageModal.Category first = answer.get().body().getCategory().get(0);
        assertEquals("Bendiciones", first.getCategoryName());
        assertEquals(8, first.getPngEmojiData().size());
    }
}
