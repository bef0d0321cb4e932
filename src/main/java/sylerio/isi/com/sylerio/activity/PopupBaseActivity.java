/*
 * Base for popup screens. Before creation it removes window transitions and sets flags so the
 * popup can appear over the lock screen and wake the display, and outside touches do not close it.
 * Progress, message and notification helpers forward to App, and the progress indicator is turned
 * off on destroy.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;

public class PopupBaseActivity extends AppCompatActivity implements Constant{

    public Handler handler=new Handler();

    @Override
    protected void onResume() {
        super.onResume();

    }


    public void progressON(){
        App.getApp().progressON(this,null);
    }

    public void progressON(String msg){
        App.getApp().progressON(this,msg);
    }

    public void progressOFF() {
        App.getApp().progressOFF();
    }


    public  void progressSET(String msg) { App.getApp().progressSET(msg); }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window changes are made before super.onCreate so they take effect before any
        // content is set up.
        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setFinishOnTouchOutside(false);


        super.onCreate(savedInstanceState);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressOFF();
    }




    public void showMessage(String msg){ App.showMessage(msg);}
    public void showMessageShort(String msg){ App.showMessageShort(msg);}


    public void showNotification(String title,String msg){
        App.getApp().showNoticeNotification(title,msg,null);
    }



    /**
     * Opens the given activity with a fade instead of the default animation;
     * overridePendingTransition has to follow startActivity to apply.
     */
    public void go(Class to)
    {
        startActivity(new Intent(this, to));
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
