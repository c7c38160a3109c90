// Stand-in for App Inventor's Button: a real android.widget.Button in its form's layout, whose
// click fires the component's Click event.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class Button implements Component {
    private final Form container;
    private final android.widget.Button view;
    private final GradientDrawable background = new GradientDrawable();

    public Button(Form container) {
        this.container = container;
        view = new android.widget.Button(container);
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        container.layout.addView(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void BackgroundColor(int argb) {
        background.setColor(argb);
        view.setBackground(background);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontTypeface(int typeface) {
        view.setTypeface(Form.typeface(typeface));
    }

    /** 0 default, 1 rounded, 2 rectangular, 3 oval. */
    public void Shape(int shape) {
        background.setShape(shape == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        background.setCornerRadius(shape == 1 ? 24 : 0);
        view.setBackground(background);
    }

    public void Text(String text) {
        view.setText(text);
    }

    /** -1 as wide as its text, -2 the width of the screen, else pixels. */
    public void Width(int width) {
        // Values of -1000 and below, which App Inventor reads as percentages of the screen width,
        // pass through here as raw pixel widths.
        int layoutWidth = width == -2 ? LinearLayout.LayoutParams.MATCH_PARENT : width == -1 ? LinearLayout.LayoutParams.WRAP_CONTENT : width;
        view.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
