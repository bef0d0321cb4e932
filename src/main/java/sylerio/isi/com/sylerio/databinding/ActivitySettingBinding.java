/*
 * Typed handle for the activity_setting layout, holding four non-null views: a back button, the
 * container, a RecyclerView and a title. A subclass locates the views and passes them to the
 * protected constructor, which stores them once. The static inflate and bind overloads without a
 * component use DataBindingUtil's default component. The overloads that take one inflate or bind
 * R.layout.activity_setting and cast the result to this type.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final carbon.widget.ImageView back;

    /**
     * container is also the layout's root view, so the subclass passes slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final carbon.widget.TextView title;

    /**
     * Parameters follow alphabetical order of the ids, and a subclass must pass the views in that
     * order.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ImageView back
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recycler
        , carbon.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.container = container;
        this.recycler = recycler;
        this.title = title;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, the parent only provides layout parameters and is not given
        // the new view.
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the inflated tree is returned unattached.
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an already inflated view, using this layout id to
        // choose the type.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
