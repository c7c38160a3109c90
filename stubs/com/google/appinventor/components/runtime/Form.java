// Stand-in for App Inventor's Form: a screen, here an android.app.Activity showing its components
// in one vertical layout. Each screen of the app subclasses it and defines itself in $define.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    static final int OPEN_SCREEN_REQUEST = 1;
    static final String RESULT_NAME = "result";
    private static Form activeForm;

    LinearLayout layout;
    private String openedScreenName;
    private String appId;
    private String appName;
    private boolean showOptionsMenu;

    /** Records and creates the screen's components, handlers and events. */
    public abstract void $define();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        activeForm = this;
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    /** The screen in front, whose components the runtime reaches. */
    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /** Runs the component's Initialize method, if it has one, once all components exist. */
    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    /** Opens the screen of that name, a class in this form's own Java package, for its result. */
    public void openAnotherScreen(String name) {
        openedScreenName = name;
        startActivityForResult(new Intent().setClassName(this, getClass().getPackage().getName() + "." + name), OPEN_SCREEN_REQUEST);
    }

    /** Ends this screen, handing value back to the screen that opened it. */
    public void closeScreenWithValue(String value) {
        // The value goes under "result" as plain text, whereas App Inventor's Form JSON-encodes a
        // closing value and decodes it again before OtherScreenClosed.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_NAME, value));
        finish();
    }

    /** A screen this one opened has closed: fires OtherScreenClosed with its name and result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_SCREEN_REQUEST) {
            activeForm = this;
            String result = data == null ? null : data.getStringExtra(RESULT_NAME);
            EventDispatcher.dispatchEvent(this, "OtherScreenClosed", openedScreenName, result == null ? "" : result);
        }
    }

    /** 1 left, 2 right, 3 centre. */
    public void AlignHorizontal(int alignment) {
        layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void PrimaryColorDark(int argb) {
        getWindow().setStatusBarColor(argb);
    }

    public void ShowOptionsMenu(boolean show) {
        showOptionsMenu = show;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return showOptionsMenu && super.onPrepareOptionsMenu(menu);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        if (getActionBar() != null) {
            if (visible) {
                getActionBar().show();
            } else {
                getActionBar().hide();
            }
        }
    }

    /** An App Inventor FontTypeface: 1 sans serif, 2 serif, 3 monospace, any other the default. */
    static Typeface typeface(int typeface) {
        return typeface == 1 ? Typeface.SANS_SERIF : typeface == 2 ? Typeface.SERIF : typeface == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT;
    }
}
