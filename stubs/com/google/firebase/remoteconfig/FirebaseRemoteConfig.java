// Stand-in for Firebase Remote Config: its server is the file that remoteconfig.server names.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties fetched = new Properties();
    private Properties active = new Properties();
    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a local file and returns a finished task, unlike Firebase's asynchronous network
     * fetch.
     */
    public Task<Boolean> fetchAndActivate() {
        Properties values = new Properties();
        try (FileReader in = new FileReader(System.getProperty("remoteconfig.server"))) {
            values.load(in);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return activate();
    }

    public Task<Boolean> activate() {
        active = fetched;
        // Always true here; Firebase returns false if the values were already activated.
        return Tasks.forResult(true);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultConfigs) {
        defaults.putAll(defaultConfigs);
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        return active.getProperty(key, String.valueOf(defaults.getOrDefault(key, "")));
    }
}
