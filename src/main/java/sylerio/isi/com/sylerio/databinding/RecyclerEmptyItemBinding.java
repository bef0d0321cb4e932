/*
 * Provides the ways to get a binding for the empty recycler row layout: inflate it, or attach to a
 * view already inflated from it. Every overload ends in inflateInternal or bind with
 * R.layout.recycler_empty_item. The overloads without a component argument pass DataBindingUtil's
 * default component. The class declares no view fields, so only the root is reachable through it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RecyclerEmptyItemBinding extends ViewDataBinding {
    @NonNull
    public static RecyclerEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RecyclerEmptyItemBinding)androidx.databinding.ViewDataBinding.<RecyclerEmptyItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_empty_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the returned root has no parent and the
        // caller must add it to a hierarchy.
        return (RecyclerEmptyItemBinding)androidx.databinding.ViewDataBinding.<RecyclerEmptyItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_empty_item, null, false, bindingComponent);
    }
    public static RecyclerEmptyItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerEmptyItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from recycler_empty_item.
        return (RecyclerEmptyItemBinding)bind(bindingComponent, view, sylerio.isi.com.sylerio.R.layout.recycler_empty_item);
    }

    protected RecyclerEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
