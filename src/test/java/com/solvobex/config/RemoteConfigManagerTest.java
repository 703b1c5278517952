/*
 * Checks that RemoteConfigManager stays unready and silent until it fetches, then becomes ready,
 * sends onRemoteConfigReceived once and serves server values over defaults.
 */
package com.solvobex.config;

import static org.junit.Assert.*;

import android.app.Activity;

import com.solvobex.onesdk.OneSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    @Test
    public void fetchesFromServerAndTellsTheGame() {
        List<String> messages = new ArrayList<>();
        // Only message names are recorded, so the assertions check which messages arrived and how
        // many, not their text.
        OneSDK.setMessageListener((name, msg) -> messages.add(name));
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        manager.initContext(game.get());
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isRemoteConfigsReady());
        assertEquals(List.of(), messages);

        // This must be set before fetchRemoteConfig, because the stub reads this path at fetch
        // time.
        System.setProperty("remoteconfig.server", "src/test/resources/server.properties");
        manager.setDefaultRemoteConfig(Map.of("greeting", "hi", "size", 3));
        manager.fetchRemoteConfig();
        game.pause().stop();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isRemoteConfigsReady());
        assertEquals(List.of("onRemoteConfigReceived"), messages);
        assertEquals("hello", manager.getRemoteConfig("greeting"));
        // The stub turns the Integer default 3 into "3" with String.valueOf when the server file
        // has no size key.
        assertEquals("3", manager.getRemoteConfig("size"));
    }
}
