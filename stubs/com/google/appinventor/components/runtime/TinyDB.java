// Stand-in for App Inventor's TinyDB: values kept by tag in the SharedPreferences file that its
// Namespace names.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class TinyDB implements Component {
    private final Form container;
    private SharedPreferences store;

    public TinyDB(Form container) {
        this.container = container;
        Namespace("TinyDB1");
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void Namespace(String namespace) {
        store = container.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    /** The value kept under tag, or valueIfTagNotThere when there is none. */
    public Object GetValue(String tag, Object valueIfTagNotThere) {
        // Returns the stored value as is, unlike App Inventor's TinyDB, which decodes the JSON
        // text it stores.
        Object value = store.getAll().get(tag);
        return value == null ? valueIfTagNotThere : value;
    }

    public void ClearTag(String tag) {
        store.edit().remove(tag).commit();
    }
}
