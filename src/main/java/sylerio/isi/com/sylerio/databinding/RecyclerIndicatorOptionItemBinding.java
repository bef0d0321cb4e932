/*
 * Declares the typed binding for one indicator option row: a text view for the option's name and
 * an editable field for its value. No variable is bound, so the class only gives access to the two
 * views. The static factories inflate the recycler_indicator_option_item layout or wrap an
 * existing view from it and cast the base class result to this type.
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

public abstract class RecyclerIndicatorOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView optionName;
    /**
     * EditText for the option value. The binding never reads or writes its text, so callers handle
     * input themselves.
     */
    @NonNull
    public final android.widget.EditText optionValue;
    /**
     * The two views are stored in the given order; the implementation supplies them from slots 1
     * and 2.
     */
    protected RecyclerIndicatorOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView optionName
        , android.widget.EditText optionValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionName = optionName;
        this.optionValue = optionValue;
    }

    @NonNull
    public static RecyclerIndicatorOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerIndicatorOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerIndicatorOptionItemBinding)inflateInternal(inflater, R.layout.recycler_indicator_option_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerIndicatorOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerIndicatorOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerIndicatorOptionItemBinding)inflateInternal(inflater, R.layout.recycler_indicator_option_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerIndicatorOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerIndicatorOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for views from recycler_indicator_option_item.
        return (RecyclerIndicatorOptionItemBinding)bind(component, view, R.layout.recycler_indicator_option_item);
    }
}
