// Stand-in for Firebase Remote Config: its server is the file that remoteconfig.server names.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        Properties values = new Properties();
        try (FileReader in = new FileReader(System.getProperty("remoteconfig.server"))) {
            values.load(in);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        active = values;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
