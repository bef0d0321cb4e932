// Stand-in for Carbon's Component: a view that can be filled from a data item.
package carbon.component;

import android.view.View;

public interface Component<Type> {
    View getView();

    default void bind(Type data) {
    }
}
