// Stand-in for Carbon's IconTextRow: a row built in code with an icon and a text, filled by bind.
package carbon.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconTextRow<Type extends IconTextItem> implements Component<Type> {
    private final LinearLayout view;
    private final ImageView icon;
    private final TextView text;

    public IconTextRow(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // a 48dp icon (its word readable) in a 56dp row
        view.setPadding(padding, padding / 4, padding, padding / 4);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        icon = new ImageView(context);
        int size = (int) (48 * density);
        view.addView(icon, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        view.addView(text);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bind(Type data) {
        icon.setImageDrawable(data.getIcon());
        text.setText(data.getText());
    }
}
