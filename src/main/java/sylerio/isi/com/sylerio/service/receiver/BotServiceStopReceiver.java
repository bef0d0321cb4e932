/*
 * Handles the notification's stop button. It shows a message, stops BotService, then posts a
 * BusEvent carrying EVENT_STOP_BOT_SERVICE and an empty payload on the default EventBus, so
 * subscribers learn that the bot service was stopped.
 */
package sylerio.isi.com.sylerio.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.service.BotService;

import org.greenrobot.eventbus.EventBus;

public class BotServiceStopReceiver extends BroadcastReceiver implements Constant {
    @Override
    public void onReceive(Context context, Intent intent) {
        App.showMessage("봇 서비스 종료");
        context.stopService(new Intent(context, BotService.class));

        EventBus.getDefault().post(new BusEvent(EVENT_STOP_BOT_SERVICE,""));
    }
}
