/*
 * Feeds a spinner from a list of Satoshi beans and shows each one's exchange name in black, both
 * in the closed spinner and in its drop-down. Only the closed view gets 10-pixel padding on every
 * side.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import sylerio.isi.com.sylerio.beans.Satoshi;

import java.util.List;

public class SatoshiSpinnerAdapter extends ArrayAdapter<Satoshi> {
    private Context context;
    private List<Satoshi> values;

    public SatoshiSpinnerAdapter(Context context, int textViewResourceId, List<Satoshi> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Size, items and ids come straight from the list given to the constructor, which is the same
     * list ArrayAdapter holds; the position doubles as the id.
     */
    public int getCount(){
        return values.size();
    }

    public Satoshi getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row, which must be a TextView; the text it set is
        // then replaced with getExchange().
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        // Paddings
        int pL = 10;
        int pR = 10;
        int pT = 10;
        int pB = 10;

        label.setPadding(pL,pT,pR,pB);

        label.setText(values.get(position).getExchange());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getExchange());
        return label;
    }
}
