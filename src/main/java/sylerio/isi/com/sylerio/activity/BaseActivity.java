/*
 * Shared activity base that forwards progress, toast and notification calls to the App singleton.
 * It also builds simple confirm/cancel alert dialogs and starts other activities with a fade. A
 * progress dialog opened through it is closed when the activity is destroyed.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;

public class BaseActivity extends AppCompatActivity implements Constant {
  /**
   * The no-argument Handler binds to the looper of the thread that builds the activity, the main
   * thread, so Runnables posted from background threads run on the UI thread.
   */
  public Handler handler = new Handler();
  boolean adLoaded = false;

  @Override
  protected void onResume() {
    super.onResume();
  }

  public void progressON() {
    App.getApp().progressON(this, null);
  }

  public void progressON(String msg) {
    App.getApp().progressON(this, msg);
  }

  public void progressOFF() {
    App.getApp().progressOFF();
  }

  public void progressSET(String msg) {
    App.getApp().progressSET(msg);
  }

  /**
   * A null title or message is simply left out. A confirm button is always added, with a no-op
   * listener when none is given, so the dialog can still be closed by it. A cancel button appears
   * only when a cancel listener is passed.
   */
  public void showDialog(
      String title,
      String msg,
      DialogInterface.OnClickListener confirm,
      DialogInterface.OnClickListener cancel,
      DialogInterface.OnDismissListener dismiss) {
    AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
    if (title != null) alt_bld.setTitle(title);
    if (msg != null) alt_bld.setMessage(msg);
    if (confirm != null) {
      alt_bld.setPositiveButton(App.str(R.string.confirm), confirm);
    } else {
      alt_bld.setPositiveButton(
          App.str(R.string.confirm),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {}
          });
    }
    if (cancel != null) alt_bld.setNegativeButton(App.str(R.string.cancel), cancel);
    if (dismiss != null) alt_bld.setOnDismissListener(dismiss);
    AlertDialog alert = alt_bld.create();
    alert.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes App's progress dialog so one opened from this activity does not stay up after it is
    // gone.
    progressOFF();
  }

  public void showMessage(String str) {
    App.showMessage(str);
  }

  public void showMessageShort(String str) {
    App.showMessageShort(str);
  }

  public void showNotification(String title, String message) {
    App.getApp().showNoticeNotification(title, message, null);
  }

  /**
   * Starts the given activity class and swaps the default transition for a platform fade in and
   * fade out.
   */
  public void go(Class cls) {
    Intent intent = new Intent(this, cls);
    startActivity(intent);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  interface OnEditResultListener {
    void onEdit(String s);
  }
}
