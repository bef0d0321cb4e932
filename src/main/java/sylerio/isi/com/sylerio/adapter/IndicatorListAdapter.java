/*
 * Shows saved IndicatorSetting rows, each holding a JSON config that onBindViewHolder parses into
 * a readable title, option summary, trigger condition and check period, plus a volume line. Delete
 * taps and enable toggles go to an IndicatorListener, and a toggle writes the new state into the
 * item before the callback. Indicator, condition and period codes come from the Constant interface
 * the adapter implements. A config that fails to parse or lacks a required key stops the remaining
 * text fields of that row from being filled.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerIndicatorListItemBinding;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorListAdapter extends RecyclerView.Adapter<IndicatorListAdapter.BindingViewHolder> implements Constant {


    Context context;
    List<IndicatorSetting> items;
    IndicatorListener listener;
    public IndicatorListAdapter(Context context, List<IndicatorSetting> items, IndicatorListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public IndicatorListAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_indicator_list_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndicatorListAdapter.BindingViewHolder holder, int position) {

        IndicatorSetting item = items.get(position);

        // Detaching before setChecked matters for recycled holders. Otherwise setting this item's
        // state would fire the listener left from the previously bound item, which would then
        // change and report the wrong setting.
        holder.binding.enable.setOnCheckedChangeListener(null);
        holder.binding.enable.setChecked(item.isEnable());

        // Delete reports the IndicatorSetting object itself rather than a position.
        holder.binding.delete.setOnClickListener(v->{
            listener.onDelete(item);
        });

        holder.binding.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The item is changed before the callback, so the listener receives it already
                // carrying the new enabled state.
                item.setEnable(b);
                listener.onEnableChange(item);
            }
        });





        try {
            // indicator_type, condition and period_type are read for every config. getInt throws
            // JSONException if a key is missing or cannot be read as an int, and that skips the
            // rest of the block.
            JSONObject jsonObject = new JSONObject(item.getIndicator_config());     // ---json parsing---

            int indicator_type = jsonObject.getInt("indicator_type");
            int condition = jsonObject.getInt("condition");
            int period_type = jsonObject.getInt("period_type");



                // indicator type: 0 RSI, 1 CCI, 2 MFI, 3 MACD, 4 WILLR
                switch (indicator_type) {
                    
                    case INDICATOR_TYPE_RSI:
                        holder.binding.indicatorTitle.setText("RSI");
                        break;
                    case INDICATOR_TYPE_CCI:
                        holder.binding.indicatorTitle.setText("CCI");
                        break;
                    case INDICATOR_TYPE_MFI:
                        holder.binding.indicatorTitle.setText("MFI");
                        break;
                    case INDICATOR_TYPE_MACD:
                        holder.binding.indicatorTitle.setText("MACD");
                        break;
                    case INDICATOR_TYPE_WILLR:
                        holder.binding.indicatorTitle.setText("WILLR");
                        break;
                }
                
                
                // Option and condition text depend on the indicator family. MACD configs carry
                // short, long and signal lengths plus a cross condition, so 12, 26 and 9 show
                // "short:12, long:26, sig:9". The other four types carry one period and a numeric
                // threshold. An unknown type leaves both fields as they were, as the title switch
                // above also does.
                switch(indicator_type) {
                    case INDICATOR_TYPE_MACD:
                        int indicator_option_short = jsonObject.getInt("indicator_option_short");      
                        int indicator_option_long = jsonObject.getInt("indicator_option_long");
                        int indicator_option_signal = jsonObject.getInt("indicator_option_signal");
                        
                        holder.binding.indicatorOptionContent.setText("short:" + indicator_option_short + ", long:" + indicator_option_long + ", sig:" + indicator_option_signal);
                        
                        
                        // MACD uses the INDICATOR2_ condition codes, which are separate from the
                        // threshold codes below. An unmatched code clears the text.
                        switch(condition) {
                            case INDICATOR2_CONDITION_GOLDEN_CROSS:
                                holder.binding.indicatorConditionContent.setText("골든 크로스");
                                break;
                            case INDICATOR2_CONDITION_DEATH_CROSS:
                                holder.binding.indicatorConditionContent.setText("데드 크로스");
                                break;
                            default:
                                holder.binding.indicatorConditionContent.setText("");
                                break;
                        }
                        break;
                    case INDICATOR_TYPE_RSI:
                    case INDICATOR_TYPE_CCI:
                    case INDICATOR_TYPE_MFI:
                    case INDICATOR_TYPE_WILLR:

                        // Both keys are read before any text is set, so a missing condition_value
                        // also leaves the option text unset.
                        int indicator_option_period = jsonObject.getInt("indicator_option_period"); // ---json get---
                        int condition_value = jsonObject.getInt("condition_value");
                            
                        holder.binding.indicatorOptionContent.setText("period " + indicator_option_period);
                        
                        // The condition text is the threshold followed by a word for crossing up,
                        // crossing down, at or above, or at or below. For example, 70 with
                        // INDICATOR_CONDITION_UP_PASS shows 70 followed by the upward-crossing
                        // word, and unknown codes show the number alone.
                        switch(condition) {
                            case INDICATOR_CONDITION_UP_PASS:
                                holder.binding.indicatorConditionContent.setText(condition_value + " 상향 돌파");
                                break;
                            case INDICATOR_CONDITION_DOWN_PASS:
                                holder.binding.indicatorConditionContent.setText(condition_value + " 하향 돌파");
                                break;
                            case INDICATOR_CONDITION_UP:
                                holder.binding.indicatorConditionContent.setText(condition_value + " 이상");
                                break;
                            case INDICATOR_CONDITION_DOWN:
                                holder.binding.indicatorConditionContent.setText(condition_value + " 이하");
                                break;
                            default:
                                holder.binding.indicatorConditionContent.setText(condition_value + " ");
                                break;
                        }

                        break;
                }

                
                
                
                
                // period_minute is read only in per-minute mode; the other modes need no extra
                // key. An unknown period_type leaves the period text unchanged.
                switch(period_type) {
                    
                    case INDICATOR_PERIOD_PER_MINUTE:
                        int period_minute = jsonObject.getInt("period_minute");
                    
                    
                        holder.binding.indicatorPeriodContent.setText(period_minute + " 분 마다");
                        break;
                    case INDICATOR_PERIOD_PER_CANDLE:
                        holder.binding.indicatorPeriodContent.setText("봉(캔들) 마다");
                        
                        break;
                    case INDICATOR_PERIOD_ONCE:
                        holder.binding.indicatorPeriodContent.setText("한 번만");
                        break;
                }
                
            
            
            // The volume comes from the entity, not the JSON. It still sits inside the try, so a
            // parse failure leaves it unset too.
            holder.binding.indicatorVolumeContent.setText(item.getVolume() + " 만원 이상");

        } catch (JSONException e) {
            // Failures are only logged, and the row keeps whatever text the holder already had.
            e.printStackTrace();
        }




        
    }


    

    @Override
    public int getItemCount() {
        return items.size();
    }
    



    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerIndicatorListItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerIndicatorListItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Implemented by the host screen. Both methods receive the IndicatorSetting object taken from
     * the list.
     */
    public interface IndicatorListener{
        void onDelete(IndicatorSetting item);
        void onEnableChange(IndicatorSetting item);
    }
}
