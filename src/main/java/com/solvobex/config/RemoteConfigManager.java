/*
 * Wraps Firebase Remote Config in a singleton that also takes part in the OneSDK lifecycle
 * interface, though every lifecycle hook here is empty. initContext keeps the activity, takes the
 * Firebase instance and starts a fetch-and-activate. On success, the ready flag is set and OneSDK
 * gets an "onRemoteConfigReceived" message. The other config methods read the Firebase field set
 * by initContext, so initContext must be called before any of them.
 */
package com.solvobex.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solvobex.onesdk.IOneLifeCycle;
import com.solvobex.onesdk.OneSDK;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

public class RemoteConfigManager implements IOneLifeCycle {
    private static String TAG = "FirebaseRemoteConfigManager";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RemoteConfigManager mInstance = null;
    private Activity mActivity;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set to true only in the success branch of the fetch callback and never reset, so a later
     * failed fetch leaves it true.
     */
    private boolean isReady = false;

    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new RemoteConfigManager();
        }
        return mInstance;

    }

    public void initContext(Activity activity){
        this.mActivity = activity;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Log.d(TAG,"initContext");
        fetchRemoteConfig();
    }

    public void fetchRemoteConfig(){
        // Requires initContext first, since the field is set there.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "fetchRemoteConfig success");
                    isReady = true;
                    OneSDK.SendMessage("onRemoteConfigReceived","");
                }else {
                    Log.d(TAG, "fetchRemoteConfig fail");
                }
            }
        });
    }

    public void setDefaultRemoteConfig(Map<String,Object> defaultConfigs){
        // The returned Task is not awaited, so the defaults may not be in place when this method
        // returns.
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigs);
    }

    public void activateRemoteFetched(){
        // Makes fetched values active; fetchRemoteConfig already activates on its own through
        // fetchAndActivate.
        mFirebaseRemoteConfig.activate();
    }

    public boolean isRemoteConfigsReady(){
        return isReady;
    }

    public String getRemoteConfig(String RemoteConfigName){
        // Reads the active value, or the default when the key has no fetched value.
        String ret = mFirebaseRemoteConfig.getString(RemoteConfigName);
        Log.d(TAG,"getRemoteConfig:"+RemoteConfigName+",value:"+ret);
        return ret;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
    @Override
    public void onNewIntent(Intent intent){

    }

    /**
     * Returns false, as onActivityResult below also does; no hook here does any work.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
