/*
 * Exposes a trade row from the recycler_trade_item layout: a background LinearLayout, a timestamp
 * text and a tradeKrwVolume text, plus a Trade model property whose setter is left to subclasses.
 * getModel reads the protected field, so it returns null until a subclass has assigned it. Rows
 * come either from the inflate overloads through inflateInternal or from bind on an existing view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.websocket.Trade;

public abstract class RecyclerTradeItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout background;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tradeKrwVolume;

    @Bindable
    protected Trade mModel;

    protected RecyclerTradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout background
        , TextView timestamp
        , TextView tradeKrwVolume
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.timestamp = timestamp;
        this.tradeKrwVolume = tradeKrwVolume;
    }

    /**
     * Abstract here, so the concrete binding decides how a new model reaches the views.
     */
    public abstract void setModel(@Nullable Trade model);
    @Nullable
    public Trade getModel() {
        return mModel;
    }

    @NonNull
    public static RecyclerTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerTradeItemBinding>inflateInternal(inflater, R.layout.recycler_trade_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root is created detached and without parent layout parameters.
        return ViewDataBinding.<RecyclerTradeItemBinding>inflateInternal(inflater, R.layout.recycler_trade_item, null, false, component);
    }
    public static RecyclerTradeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerTradeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerTradeItemBinding)bind(component, view, R.layout.recycler_trade_item);
    }
}
