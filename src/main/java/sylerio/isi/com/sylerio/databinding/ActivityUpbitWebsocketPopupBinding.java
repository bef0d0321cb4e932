/*
 * Abstract holder for the six views of activity_upbit_websocket_popup, each assigned once by the
 * protected constructor. The static inflate and bind methods go through ViewDataBinding with this
 * layout's resource id. The forms without a component argument fill in DataBindingUtil's default
 * component for the deprecated ones.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

/**
 * An unqualified TextView here is carbon.widget.TextView, while ImageView and LinearLayout are the
 * platform classes.
 */
public abstract class ActivityUpbitWebsocketPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView coinImg;
    @NonNull
    public final TextView coinSubName;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView name;
    /**
     * This class attaches no adapter to the list.
     */
    @NonNull
    public final RecyclerView transactionRecycler;
    /**
     * Subclasses pass views in field order. coinSubName and name are both TextViews, as close and
     * coinImg are both ImageViews, so swapping either pair compiles and binds the wrong view.
     */
    protected ActivityUpbitWebsocketPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , ImageView coinImg
        , TextView coinSubName
        , LinearLayout headerLayout
        , TextView name
        , RecyclerView transactionRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.coinImg = coinImg;
        this.coinSubName = coinSubName;
        this.headerLayout = headerLayout;
        this.name = name;
        this.transactionRecycler = transactionRecycler;
    }

    /**
     * attachToRoot decides whether the new tree is added to root or only takes layout parameters
     * from it.
     */
    @NonNull
    public static ActivityUpbitWebsocketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpbitWebsocketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpbitWebsocketPopupBinding>inflateInternal(inflater, R.layout.activity_upbit_websocket_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpbitWebsocketPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attach, so the root's layout parameters are ignored and the caller places
     * the view itself.
     */
    @NonNull
    @Deprecated
    public static ActivityUpbitWebsocketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpbitWebsocketPopupBinding>inflateInternal(inflater, R.layout.activity_upbit_websocket_popup, null, false, component);
    }
    /**
     * Wraps an existing view inflated from this layout instead of inflating a new one.
     */
    public static ActivityUpbitWebsocketPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpbitWebsocketPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpbitWebsocketPopupBinding)bind(component, view, R.layout.activity_upbit_websocket_popup);
    }
}
