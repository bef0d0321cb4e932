// Stand-in for Carbon's RecyclerView: an androidx RecyclerView with animateVisibility and the
// item-click listener type the row adapters use.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Animator animateVisibility(int visibility) {
        return VisibilityAnimator.animate(this, visibility);
    }

    public interface OnItemClickedListener<Type> {
        void onItemClicked(View view, Type type, int position);
    }
}
