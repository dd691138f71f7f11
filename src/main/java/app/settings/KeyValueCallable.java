/*
 * Runs one of three background jobs as a Callable, chosen by the action code and the type of the
 * source object. Code 0 resets the presenter's preferences and returns an empty result marker.
 * Code 1 writes pending key/value metadata to a session file, and any other code returns the
 * result stored in a result holder. The source must match the code, or the cast throws
 * ClassCastException.
 */
package app.settings;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keyvalue.KeyValueMap;
import keyvalue.MetadataFileStore;
import keyvalue.MetadataStore;

import org.json.JSONObject;

import tasks.ResultHolder;
import types.EmptyResult;
import util.CloseUtils;

public final class KeyValueCallable implements Callable {
    public final int action;
    public final Object source;

    public KeyValueCallable(Object obj, int i) {
        this.action = i;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.action) {
            case 0: {
                SettingsPresenter presenter = (SettingsPresenter) this.source;
                presenter.getPreference().reset();
                presenter.getFitbitPreferences().clear();
                return EmptyResult.INSTANCE;
            }
            case 1: {
                MetadataStore.KeysMap keysMap = (MetadataStore.KeysMap) this.source;
                AtomicReference<Callable<Void>> pendingWrite = keysMap.pendingWrite;
                Writer writer = null;
                pendingWrite.set(null);
                Map map;
                // Take a snapshot of the pending key/values and clear the dirty mark
                synchronized (keysMap) {
                    if (keysMap.keyValues.isMarked()) {
                        KeyValueMap reference = keysMap.keyValues.getReference();
                        synchronized (reference) {
                            // Copying under both locks gives a frozen map, so the JSON encoding
                            // and file writing below run without holding either lock.
                            map = Collections.unmodifiableMap(new HashMap<>(reference.entries));
                        }
                        AtomicMarkableReference<KeyValueMap> keyValues = keysMap.keyValues;
                        // Resetting the mark means a second call with no new changes finds it
                        // unmarked, takes the null branch and leaves the file untouched.
                        keyValues.set(keyValues.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                if (map != null) {
                    MetadataStore store = keysMap.store;
                    MetadataFileStore fileStore = store.fileStore;
                    String sessionId = store.sessionId;
                    File file;
                    // Internal and ordinary keys go to separate session files, internal-keys and
                    // keys, under the same session id.
                    if (keysMap.isInternal) {
                        file = fileStore.sessionFiles.getSessionFile(sessionId, "internal-keys");
                    } else {
                        file = fileStore.sessionFiles.getSessionFile(sessionId, "keys");
                    }
                    try {
                        String json = new JSONObject(map).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                MetadataFileStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
                        MetadataFileStore.deleteQuietly(file);
                    } finally {
                        CloseUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
                    }
                }
                // This job returns null whether or not anything was written.
                return null;
            }
            default:
                return ((ResultHolder) this.source).result;
        }
    }
}
