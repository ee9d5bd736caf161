// Stand-in for LaunchDarkly's Android client LDClient: answers flags from the flags file stubs/launchdarkly-flags.json.
package com.launchdarkly.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The flags file (a JSON object of flag key to value) plays the part of LaunchDarkly's service: it is read
 * when the client starts and again whenever it changes (checked each second, as the service streams its
 * updates), after which listeners of every flag whose value changed are told on the main thread. The file is
 * stubs/launchdarkly-flags.json under the working directory, or the file named by the system property
 * "launchdarkly.flags". Without the file every variation gives its fallback, as the real client does offline.
 */
public class LDClient {
    private static final long CHECK_MS = 1000L;
    private static LDClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<FeatureFlagChangeListener>> listeners = new HashMap<>();
    private Map<String, Object> flags = new HashMap<>();
    private File file;
    private long fileModified;

    private LDClient() {
        refresh();
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(CHECK_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    refresh();
                }
            }
        }, "LDClient flags");
        watcher.setDaemon(true);
        watcher.start();
    }

    /** A second init gives back the client already started, as the real client does. */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        if (application == null || config == null || user == null) {
            throw new IllegalArgumentException("Client initialization requires a valid application, config and user");
        }
        // The config, user and startWaitSeconds go unused: the real client waits up to
        // startWaitSeconds for flags evaluated for that user, while this stub returns at once and
        // gives every user the same values from the file.
        if (instance == null) {
            instance = new LDClient();
        }
        return instance;
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        if (instance == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instance;
    }

    public synchronized Boolean boolVariation(String flagKey, Boolean fallback) {
        Object value = flags.get(flagKey);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    public synchronized void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> flagListeners = listeners.get(flagKey);
        if (flagListeners == null) {
            flagListeners = new ArrayList<>();
            listeners.put(flagKey, flagListeners);
        }
        flagListeners.add(listener);
    }

    /** Reads the flags file again if it is another file or has changed, telling the listeners of flags that changed. */
    private synchronized void refresh() {
        File current = new File(System.getProperty("launchdarkly.flags", "stubs/launchdarkly-flags.json"));
        if (current.equals(file) && current.lastModified() == fileModified) {
            return;
        }
        file = current;
        fileModified = current.lastModified();
        Map<String, Object> old = flags;
        flags = readFlags(current);
        for (final Map.Entry<String, List<FeatureFlagChangeListener>> entry : listeners.entrySet()) {
            Object before = old.get(entry.getKey());
            Object after = flags.get(entry.getKey());
            if (before == null ? after != null : !before.equals(after)) {
                for (final FeatureFlagChangeListener listener : new ArrayList<>(entry.getValue())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFeatureFlagChange(entry.getKey());
                        }
                    });
                }
            }
        }
    }

    private static Map<String, Object> readFlags(File file) {
        Map<String, Object> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            System.err.println("LDClient: no flags from " + file.getAbsolutePath() + ": " + e);
        }
        return values;
    }
}
