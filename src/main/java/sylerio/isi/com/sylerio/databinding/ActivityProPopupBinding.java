/*
 * Typed handle for the activity_pro_popup layout: twenty non-null public view references plus
 * static factories that inflate or bind that layout and return the handle. A subclass locates the
 * views and passes them to the protected constructor, which stores each one exactly once. The
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pro_popup and cast the result to
 * this type.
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

public abstract class ActivityProPopupBinding extends ViewDataBinding {

    /**
     * The fields and the constructor parameters run in alphabetical order of the view ids, not the
     * order of the views in the layout. A subclass must therefore pass its views in this order;
     * for example, bithumb comes first even though it sits near the end of the layout.
     */
    @NonNull
    public final android.widget.ImageView bithumb;

    @NonNull
    public final carbon.widget.TextView close;

    @NonNull
    public final carbon.widget.LinearLayout container;

    @NonNull
    public final android.widget.LinearLayout copy;

    @NonNull
    public final carbon.widget.TextView finishTime;

    @NonNull
    public final android.widget.ImageView img;

    @NonNull
    public final android.widget.ImageView linkBtn;

    @NonNull
    public final carbon.widget.ImageView mediaImage;

    @NonNull
    public final carbon.widget.TextView message;

    @NonNull
    public final carbon.widget.TextView noticeContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView noticeRecycler;

    @NonNull
    public final carbon.widget.TextView noticeTitle;

    @NonNull
    public final carbon.widget.FlowLayout relationMarketFlowlayout;

    @NonNull
    public final carbon.widget.TextView time;

    @NonNull
    public final carbon.widget.TextView title;

    @NonNull
    public final android.widget.TextView translation;

    @NonNull
    public final android.widget.ImageView twitter;

    @NonNull
    public final android.widget.ImageView upbit;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final androidx.core.widget.NestedScrollView webViewLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the pro popup
     * subclass passes 0. Many parameters share a type, such as the carbon TextViews close,
     * finishTime, message, time and title. A swapped argument would still compile but would bind
     * the wrong view.
     */
    protected ActivityProPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bithumb
        , carbon.widget.TextView close
        , carbon.widget.LinearLayout container
        , android.widget.LinearLayout copy
        , carbon.widget.TextView finishTime
        , android.widget.ImageView img
        , android.widget.ImageView linkBtn
        , carbon.widget.ImageView mediaImage
        , carbon.widget.TextView message
        , carbon.widget.TextView noticeContent
        , androidx.recyclerview.widget.RecyclerView noticeRecycler
        , carbon.widget.TextView noticeTitle
        , carbon.widget.FlowLayout relationMarketFlowlayout
        , carbon.widget.TextView time
        , carbon.widget.TextView title
        , android.widget.TextView translation
        , android.widget.ImageView twitter
        , android.widget.ImageView upbit
        , android.webkit.WebView webView
        , androidx.core.widget.NestedScrollView webViewLayout
    ) {
        // The base constructor must run first, with the component and root, before any view
        // reference is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bithumb = bithumb;
        this.close = close;
        this.container = container;
        this.copy = copy;
        this.finishTime = finishTime;
        this.img = img;
        this.linkBtn = linkBtn;
        this.mediaImage = mediaImage;
        this.message = message;
        this.noticeContent = noticeContent;
        this.noticeRecycler = noticeRecycler;
        this.noticeTitle = noticeTitle;
        this.relationMarketFlowlayout = relationMarketFlowlayout;
        this.time = time;
        this.title = title;
        this.translation = translation;
        this.twitter = twitter;
        this.upbit = upbit;
        this.webView = webView;
        this.webViewLayout = webViewLayout;
    }

    @NonNull
    public static ActivityProPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Uses whatever DataBindingUtil has as the default component, which may be null when none
        // was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityProPopupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, the parent only supplies layout parameters for the inflated
        // root and the view is not added to it. The cast holds because the binding produced for
        // this layout id is an ActivityProPopupBinding.
        return (ActivityProPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_popup, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityProPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for example as an activity's content view, so the root's
        // layout parameters from the XML are not applied by a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityProPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false means the new view tree is returned unattached.
        return (ActivityProPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_popup, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityProPopupBinding bind(@NonNull View view) {
        // For a view tree that already exists, such as one passed to setContentView, rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityProPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding type to create for the given view.
        return (ActivityProPopupBinding)bind(bindingComponent, view, R.layout.activity_pro_popup);
    }
}
