/*
 * On each broadcast it receives, interrupts whichever of App's two trade threads is non-null. An
 * interrupt only sets the thread's flag, so a task stops only where it checks that flag or blocks
 * in an interruptible call.
 */
package sylerio.isi.com.sylerio.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;

public class TradeTaskCancelReceiver extends BroadcastReceiver implements Constant {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (App.getApp().getUpbit_currentThread() != null){
            App.getApp().getUpbit_currentThread().interrupt();
        }
        if (App.getApp().getBithumb_currentThread() != null) {
            App.getApp().getBithumb_currentThread().interrupt();
        }
    }
}
