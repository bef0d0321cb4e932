/*
 * Lets the user earn coins by watching a rewarded ad and spend them to push back an expiry time,
 * showing the current expiry and coin balance. The balance, expiry and airdrop state all live in
 * App, so this screen only reads and changes that shared state and then redraws. A reward adds 10
 * coins, and closing the ad refreshes the coin count. The two buy buttons deduct 10 or 60 coins
 * and extend the expiry. update() redraws both values and runs on resume, after each purchase and
 * after the airdrop dialog closes.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.custom.AirdropDialog;
import sylerio.isi.com.sylerio.databinding.ActivityRewardChargeBinding;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.robinhood.ticker.TickerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RewardChargeActivity extends AppCompatActivity {
    ActivityRewardChargeBinding binding;
    /**
     * Uses a 12-hour clock with an AM/PM marker. update() applies it to the expiry time, which App
     * gives in epoch milliseconds.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd a hh:mm:ss");
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so update() can post redraws to it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_charge);
        binding.close.setOnClickListener(v -> finish());

        // Gives both ticker views the digit character list, so a change of value animates through
        // the digits.
        binding.expiredDate.setCharacterLists(TickerUtils.provideNumberList());
        binding.coinCount.setCharacterLists(TickerUtils.provideNumberList());

        binding.coinAdd.setOnClickListener(v -> {
            // Both load callbacks call progressOFF, so the spinner closes whether the ad loads or
            // fails.
            App.getApp().progressON(this, "Ad Loading...");
            App.getApp().showRewardAd(this, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);

                    App.getApp().progressOFF();
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();

                            // Only the coin count is refreshed here. The reward itself is added in
                            // the earned-reward listener below, which can fire before the ad is
                            // dismissed.
                            binding.coinCount.setText("" + App.getApp().getSylerioCoin());


                        }
                    });
                    rewardedAd.show(RewardChargeActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // The grant is a fixed 10 coins, whatever amount the RewardItem
                            // carries.
                            App.getApp().addSylerioCoin(10);
                            App.showMessage(App.str(R.string.coin_plus) + "10");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    App.showMessage("onAdFailedToLoad");
                    App.getApp().progressOFF();
                }
            });
        });


        binding.buy3hour.setOnClickListener(v -> {
            // The balance is checked before it is deducted. For example, a balance of 15 becomes 5
            // after buying, while a balance of 9 only shows the "coins needed" message.
            if (App.getApp().getSylerioCoin() >= 10) {
                App.getApp().minusSylerioCoin(10);
                App.getApp().addExpiredTime(3);
                App.showMessage("+3 Hour Add");
                // Clears the expired-notice flag once the expiry has been extended.
                App.getApp().setExpiredNotice(false);
                update();

            } else {
                App.showMessage("10 " + App.str(R.string.coin_need));
            }
        });

        binding.buy24hour.setOnClickListener(v -> {
            // 60 coins buys 24 hours, or 2.5 coins per hour, against about 3.33 per hour for the
            // 3-hour option.
            if (App.getApp().getSylerioCoin() >= 60) {
                App.getApp().minusSylerioCoin(60);
                App.getApp().addExpiredTime(24);
                App.getApp().setExpiredNotice(false);
                App.showMessage("+24 Hour Add");
                update();

            } else {
                App.showMessage("60 " + App.str(R.string.coin_need));
            }
        });

        // The airdrop dialog opens on each create while App reports that no daily airdrop has been
        // taken.
        if (!App.getApp().isDailyAirdrop()) {
            showAirdropDialog();
        }
    }

    /**
     * Posts the redraw to the main-thread handler. Expiry date and status turn red with the
     * "expired" text when App reports expiry, and green with "in use" otherwise.
     */
    public void update() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (App.getApp().isExpired()) {
                    binding.expiredDate.setTextColor(getResources().getColor(R.color.carbon_red_600));
                    binding.expiredStatus.setTextColor(getResources().getColor(R.color.carbon_red_600));
                    binding.expiredStatus.setText(App.str(R.string.expired));
                } else {
                    binding.expiredDate.setTextColor(getResources().getColor(R.color.carbon_green_600));
                    binding.expiredStatus.setTextColor(getResources().getColor(R.color.carbon_green_600));
                    binding.expiredStatus.setText(App.str(R.string.in_use));
                }

                binding.expiredDate.setText(sdf.format(new Date(App.getApp().getExpiredTime())));
                binding.coinCount.setText("" + App.getApp().getSylerioCoin());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        update();

    }

    public void showAirdropDialog() {
        AirdropDialog dialog = new AirdropDialog(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Grants 20 coins whenever the dialog is dismissed, however it was closed.
                App.getApp().addSylerioCoin(20);
                update();
            }
        });
        dialog.show(getSupportFragmentManager(), "showAirdropDialog");
    }
}
