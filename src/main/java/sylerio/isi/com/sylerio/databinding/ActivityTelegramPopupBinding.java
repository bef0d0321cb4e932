/*
 * Typed handle for the activity_telegram_popup layout, holding thirteen non-null view references,
 * mostly carbon TextViews plus two ImageViews, a FlowLayout and a web LinearLayout. A subclass
 * locates the views and passes them to the protected constructor, which stores each one once. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component. Those with a component inflate or bind R.layout.activity_telegram_popup and cast the
 * result to this type.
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

public abstract class ActivityTelegramPopupBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are in alphabetical order of the view ids, so a subclass
     * must pass views in this order, whatever their order in the layout.
     */
    @NonNull
    public final android.widget.ImageView bithumb;

    @NonNull
    public final carbon.widget.TextView close;

    @NonNull
    public final carbon.widget.TextView finishTime;

    @NonNull
    public final carbon.widget.ImageView goTelegram;

    @NonNull
    public final carbon.widget.TextView message;

    @NonNull
    public final carbon.widget.TextView name;

    @NonNull
    public final carbon.widget.TextView siteName;

    @NonNull
    public final carbon.widget.TextView timestamp;

    @NonNull
    public final carbon.widget.TextView title;

    @NonNull
    public final android.widget.TextView translation;

    @NonNull
    public final android.widget.ImageView upbit;

    @NonNull
    public final carbon.widget.FlowLayout upbitMarketsLayout;

    @NonNull
    public final android.widget.LinearLayout webLayout;

    /**
     * Nine parameters are carbon TextViews, so a swapped argument, such as name and siteName,
     * still compiles but binds the wrong view. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivityTelegramPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bithumb
        , carbon.widget.TextView close
        , carbon.widget.TextView finishTime
        , carbon.widget.ImageView goTelegram
        , carbon.widget.TextView message
        , carbon.widget.TextView name
        , carbon.widget.TextView siteName
        , carbon.widget.TextView timestamp
        , carbon.widget.TextView title
        , android.widget.TextView translation
        , android.widget.ImageView upbit
        , carbon.widget.FlowLayout upbitMarketsLayout
        , android.widget.LinearLayout webLayout
    ) {
        // The base constructor runs first, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bithumb = bithumb;
        this.close = close;
        this.finishTime = finishTime;
        this.goTelegram = goTelegram;
        this.message = message;
        this.name = name;
        this.siteName = siteName;
        this.timestamp = timestamp;
        this.title = title;
        this.translation = translation;
        this.upbit = upbit;
        this.upbitMarketsLayout = upbitMarketsLayout;
        this.webLayout = webLayout;
    }

    @NonNull
    public static ActivityTelegramPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityTelegramPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, the parent only supplies layout parameters and the new tree
        // is not added to it. The cast holds because this layout id yields an
        // ActivityTelegramPopupBinding.
        return (ActivityTelegramPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_telegram_popup, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTelegramPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, as for an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityTelegramPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns the tree unattached, and its root gets no layout
        // parameters from a parent.
        return (ActivityTelegramPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_telegram_popup, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTelegramPopupBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityTelegramPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding type to create for the given view.
        return (ActivityTelegramPopupBinding)bind(bindingComponent, view, R.layout.activity_telegram_popup);
    }
}
