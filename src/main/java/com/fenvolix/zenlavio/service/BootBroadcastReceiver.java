package com.fenvolix.zenlavio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import w5.i_2;

public final class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        i_2.e(context, "context");
        i_2.e(intent, "intent");
    }

}
