/*
 * Declares the typed binding for one indicator list item. It holds final references to the item's
 * container, delete icon, enable switch and five text views for the title, option, condition,
 * period and volume. The layout binds no variable, so the class only gives direct access to the
 * views. Its static factories inflate the recycler_indicator_list_item layout or wrap a view
 * already inflated from it, casting the base class result to this type.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class RecyclerIndicatorListItemBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.LinearLayout container;
    /**
     * Image view with the delete icon, exposed for callers to attach their own handling.
     */
    @NonNull
    public final android.widget.ImageView delete;
    /**
     * Switch for the enabled state. Nothing in the binding reads or writes its checked state.
     */
    @NonNull
    public final android.widget.Switch enable;
    @NonNull
    public final android.widget.TextView indicatorConditionContent;
    @NonNull
    public final android.widget.TextView indicatorOptionContent;
    @NonNull
    public final android.widget.TextView indicatorPeriodContent;
    @NonNull
    public final android.widget.TextView indicatorTitle;
    @NonNull
    public final android.widget.TextView indicatorVolumeContent;
    /**
     * The views are stored in this parameter order without checks. The implementation passes them
     * from fixed slots of its bindings array.
     */
    protected RecyclerIndicatorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.LinearLayout container
        , android.widget.ImageView delete
        , android.widget.Switch enable
        , android.widget.TextView indicatorConditionContent
        , android.widget.TextView indicatorOptionContent
        , android.widget.TextView indicatorPeriodContent
        , android.widget.TextView indicatorTitle
        , android.widget.TextView indicatorVolumeContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.delete = delete;
        this.enable = enable;
        this.indicatorConditionContent = indicatorConditionContent;
        this.indicatorOptionContent = indicatorOptionContent;
        this.indicatorPeriodContent = indicatorPeriodContent;
        this.indicatorTitle = indicatorTitle;
        this.indicatorVolumeContent = indicatorVolumeContent;
    }

    @NonNull
    public static RecyclerIndicatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerIndicatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerIndicatorListItemBinding)inflateInternal(inflater, R.layout.recycler_indicator_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerIndicatorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerIndicatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerIndicatorListItemBinding)inflateInternal(inflater, R.layout.recycler_indicator_list_item, null, false, component);
    }
    /**
     * Wraps an existing view from this layout using the default component.
     */
    public static RecyclerIndicatorListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerIndicatorListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from recycler_indicator_list_item.
        return (RecyclerIndicatorListItemBinding)bind(component, view, R.layout.recycler_indicator_list_item);
    }
}
