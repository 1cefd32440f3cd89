/*
 * Base activity that plays the right_to_left/left_to_right transition on first creation and on
 * every onStart except the first one after a fresh create.
 */
package com.eltara.christianemoji.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eltara.christianemoji.R;

public class RootActivity extends AppCompatActivity {

    /**
     * 1 after a fresh create, so the first onStart only raises it to 2; a restored activity starts
     * at 2 and animates on its first onStart.
     */
    int onStartCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onStartCount = 1;
        if (savedInstanceState == null) // 1st time
        {
            this.overridePendingTransition(R.anim.right_to_left,
                    R.anim.left_to_right);

        }
        else // already created
        {
            onStartCount = 2;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (onStartCount > 1) {
            this.overridePendingTransition(R.anim.right_to_left,
                    R.anim.left_to_right);

        } else if (onStartCount == 1) {
            onStartCount++;
        }

    }
}
