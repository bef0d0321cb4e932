/*
 * Declares the typed binding for one keyword selection row: a checkbox, the keyword text and a
 * text view for related symbols. No variable is bound, so callers set each view directly through
 * these fields. The static factories inflate recycler_keyword_select_item or wrap an existing view
 * from it. Each casts the base class result to this type, and those without a component argument
 * use the default binding component.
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

public abstract class RecyclerKeywordSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final carbon.widget.TextView keyword;
    @NonNull
    public final carbon.widget.TextView relationSymbols;
    /**
     * The three views are kept in the given order; a subclass must pass them matching the
     * parameters.
     */
    protected RecyclerKeywordSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , carbon.widget.TextView keyword
        , carbon.widget.TextView relationSymbols
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.keyword = keyword;
        this.relationSymbols = relationSymbols;
    }

    @NonNull
    public static RecyclerKeywordSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerKeywordSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerKeywordSelectItemBinding)inflateInternal(inflater, R.layout.recycler_keyword_select_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerKeywordSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerKeywordSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerKeywordSelectItemBinding)inflateInternal(inflater, R.layout.recycler_keyword_select_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerKeywordSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerKeywordSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view from recycler_keyword_select_item.
        return (RecyclerKeywordSelectItemBinding)bind(component, view, R.layout.recycler_keyword_select_item);
    }
}
