// Stand-in for MobPush: a local push service. The registration id is a random UUID kept in the
// app's SharedPreferences; receivers added here get the messages handed to deliver...(...), on the
// main thread (there is no push server).
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> sReceivers = new CopyOnWriteArrayList<>();

    /** The application, as the framework knows it (the SDK is not handed a Context). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = application().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("registration_id", id).apply();
        }
        callback.onCallback(id);
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        sReceivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        sReceivers.remove(receiver);
    }

    /** Hands a custom message to every receiver. */
    public static void deliverCustomMessage(MobPushCustomMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MobPushReceiver r : sReceivers) r.onCustomMessageReceive(application(), message);
        });
    }

    /** Hands a notification to every receiver, as received or (opened) as tapped by the user. */
    public static void deliverNotifyMessage(MobPushNotifyMessage message, boolean opened) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MobPushReceiver r : sReceivers) {
                if (opened) r.onNotifyMessageOpenedReceive(application(), message);
                else r.onNotifyMessageReceive(application(), message);
            }
        });
    }
}
