/*
 * Registers itself in the constructor, for a single action, on the given context. On each
 * broadcast it acts only in the main process. When a network is connected it flushes the tracker,
 * and it always tells the SDK facade about the change. Every failure is printed, not thrown.
 */
package com.unity3d.sdk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.device2.AppUtils;
import app.device2.DeviceInfo;
import app.facade.SdkFacade;
import strings.StringDecoder;
import app.device.Tracker;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public NetworkChangeReceiver(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that reach other processes of the app are ignored.
        if (!AppUtils.isMainProcess(context)) {
            return;
        }
        try {
            boolean connected = DeviceInfo.hasConnectedNetwork(context);
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + connected);
            if (connected) {
                //有网络
                try {
                    // This call has its own try so that a failed flush does not skip the facade
                    // notification below.
                    Tracker.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Called whether or not a network is connected.
            SdkFacade.getInstance().onNetworkChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
