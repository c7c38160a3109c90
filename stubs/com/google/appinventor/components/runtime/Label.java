// Stand-in for App Inventor's Label: a real android.widget.TextView in its form's layout.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/**
 * Only setters exist here; App Inventor's Label also reads back its Text, FontSize and
 * FontTypeface.
 */
public class Label implements Component {
    private final Form container;
    private final TextView view;

    public Label(Form container) {
        this.container = container;
        view = new TextView(container);
        container.layout.addView(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontTypeface(int typeface) {
        view.setTypeface(Form.typeface(typeface));
    }

    public void Text(String text) {
        view.setText(text);
    }
}
