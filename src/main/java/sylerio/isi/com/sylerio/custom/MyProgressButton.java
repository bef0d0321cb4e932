/*
 * A press-and-hold button. It is a FrameLayout that inflates a layout holding an image, a text
 * view and a progress bar, and it reads every touch in dispatchTouchEvent. On ACTION_DOWN a worker
 * thread raises the bar one step at a time until it reaches 100, then posts onProgressFill.
 * Lifting the finger inside the bounds before that gives onClick instead, and sliding outside ends
 * the fill. The pressed and fill_state flags are shared between the UI thread and that worker.
 * updateExchangeImg shows a logo that getDrawableId picks from an exchange name.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.CustomProgressButtonBinding;

import com.bumptech.glide.Glide;

public class MyProgressButton extends FrameLayout implements Constant{

    CustomProgressButtonBinding binding;

    /**
     * True once the bar has reached 100 during the current press, so the bar stays full and
     * ACTION_UP skips onClick.
     */
    private boolean fill_state = false;
    /**
     * The worker sleeps fill_duration / 100 ms per step; with integer division 350 / 100 = 3, so
     * 100 steps take about 300 ms plus loop time.
     */
    private int fill_duration = 350;

    public TouchListener getListener() {
        return listener;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    TouchListener listener;

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    EventListener eventListener;
    Thread pressThread;

    public MyProgressButton(Context context) {
        super(context);
        init(context);
    }

    public MyProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The worker loops while this is true; release, sliding outside, a full bar or detaching
     * clears it.
     */
    private boolean pressed;
    private final Runnable runnable = new Runnable() {
        public void run() {
        }
    };

    /**
     * Event coordinates are relative to this view, so adding left/top moves them into the same
     * parent coordinates as the rect; e.g. left 50 and x 10 gives 60. Rect.contains is half-open,
     * so a point on the right or bottom edge counts as outside.
     */
    private boolean isMotionEventInsideView(View view, MotionEvent event) {
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return  rect.contains(rect.left + (int) event.getX(), rect.top + (int)event.getY());
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch(event.getAction()) {
            case  MotionEvent.ACTION_DOWN:
                pressed = true;
                fill_state = false;

                // The bar is reset before the new worker starts, so every press fills from 0.
                binding.progressBar.setProgress(0);
                // Fills the progress bar while the button is held; a full bar triggers onProgressFill
                pressThread = new Thread() {
                    public void run() {
                        while (pressed) {
                            try {
                                int progress = binding.progressBar.getProgress();
                                // A full bar clears pressed to end the loop and sets fill_state so
                                // the bar is kept at 100 afterwards.
                                if (progress==100) {
                                    pressed = false;
                                    fill_state = true;
                                    if(eventListener!=null){
                                        // Posted so the listener runs on the main thread, as onClick does.
                                        post(eventListener::onProgressFill);
                                    }
                                }else{
                                    binding.progressBar.setProgress(progress + 1);
                                }

                                Thread.sleep(fill_duration / 100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // A loop ended by release or by sliding out leaves fill_state false, so
                        // the partial bar is cleared.
                        if (!fill_state) {
                            binding.progressBar.setProgress(0);
                        }
                    }
                };

                pressThread.start();
                if (listener != null)
                    listener.onChange(event);


                break;

            case  MotionEvent.ACTION_UP:
                // The worker sees this at its next loop check, at most one sleep later.
                pressed = false;


                if (listener != null) {
                    listener.onChange(event);
                }

                // A click needs both an unfilled bar and a lift inside the bounds; lifting outside
                // cancels silently.
                if(eventListener!=null && fill_state==false){
                    if(isMotionEventInsideView(this,event)){
                        eventListener.onClick();

                    }

                }

                break;

            case  MotionEvent.ACTION_MOVE:
                // Sliding off ends the press early; the worker then resets the bar.
                if (pressed) {
                    if(!isMotionEventInsideView(this,event)){
                        pressed=false;
                    }
                }

                break;

        }



        // The event still reaches super and the children, so the result is whatever normal
        // dispatch returns.
        return super.dispatchTouchEvent(event);
    }

    public void init(Context context) {


        // Inflated without a parent and attached below with addView.
        binding = CustomProgressButtonBinding.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Being clickable makes the view consume ACTION_DOWN, so the later MOVE and UP events of
        // the gesture still arrive here.
        setClickable(true);

        binding.img.setVisibility(View.VISIBLE);

        binding.progressBar.setProgress(0);


        this.addView(binding.getRoot());



    }
    public void updateExchangeImg(String exchangeName) {

            Glide.with(App.getApp()).load(App.getApp().getResources().getDrawable(getDrawableId(exchangeName))).into(binding.img);
    }
    public void setText(String  text) {

        binding.textViewButton.setText(text);



    }

    public void setTextColor(int color) {

        binding.textViewButton.setTextColor(color);



    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // interrupt wakes the worker from its sleep; the exception is caught, and the cleared flag
        // then ends the loop.
        pressed = false;
        if(pressThread!=null)
            pressThread.interrupt();
    }



    /**
     * Several aliases share one logo, and any unmatched name gets a generic icon; a null name
     * throws, as switch on a String does.
     */
    public int getDrawableId(String exchange) {


        switch (exchange) {



            case "coinbase_assets":
            case "coinbase_exch":
            case "coinbase_pro":
            case "coinbase":
                return R.drawable.coinbase;
            case "upbit_indo":
            case "upbit":
                return R.drawable.upbit;
            case "binance":
                return R.drawable.binance;

            case "coinlist":
                return R.drawable.coinlist;
            case "kucoin":
                return R.drawable.kucoin;

            case "bithumb":
                return R.drawable.bithumb;
            case "coinone":
                return R.drawable.coinone;
            case "korbit":
                return R.drawable.korbit;
            case "huobi":
                return R.drawable.huobi_global;

            case "huobi_kr":
                return R.drawable.huobi_kr;

            case "okcoin":
                return R.drawable.okcoin;

            case "okcoin_jp":
                return R.drawable.okcoin_jp;
            case "coinbit":
                return R.drawable.coinbit;
            case "ftx":
                return R.drawable.ftx;


            default:
                return R.drawable.ic_assignment_black_24dp;


        }


    }

    /**
     * onClick fires on the UI thread during ACTION_UP; onProgressFill is posted from the worker.
     */
    public interface EventListener {
        void onClick();
        void onProgressFill();
    }

    /**
     * Receives only the raw ACTION_DOWN and ACTION_UP events, never MOVE.
     */
    public interface TouchListener {
        void onChange(MotionEvent motionEvent);
    }
}
