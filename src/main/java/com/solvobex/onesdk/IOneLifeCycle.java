/*
 * Declares the Activity lifecycle, new-intent, back-press and activity-result callbacks an
 * implementer receives, two of which return a boolean to their caller.
 */
package com.solvobex.onesdk;

import android.content.Intent;
import android.os.Bundle;

public interface IOneLifeCycle {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onNewIntent(Intent intent);

    boolean onBackPressed();

    void onCreate(Bundle savedInstanceState);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
