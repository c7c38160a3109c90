// Stand-in for App Inventor's ListView: a real android.widget.ListView of text rows in its form's
// layout, above it a search bar that stays hidden. Picking a row sets Selection and fires
// AfterPicking.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import gnu.lists.LList;
import gnu.lists.Pair;

/**
 * The search bar above the rows is always hidden and never filters them in this stub, unlike App
 * Inventor's ListView, which shows it when ShowFilterBar is set and narrows the rows as the user
 * types.
 */
public class ListView implements Component {
    private final Form container;
    private final EditText filterBar;
    private final android.widget.ListView view;
    private final ArrayAdapter<String> rows;
    private Typeface typeface = Typeface.DEFAULT;
    private String selection = "";

    public ListView(Form container) {
        this.container = container;
        filterBar = new EditText(container);
        filterBar.setVisibility(View.GONE);
        rows = new ArrayAdapter<String>(container, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTypeface(typeface);
                return row;
            }
        };
        view = new android.widget.ListView(container);
        view.setAdapter(rows);
        view.setOnItemClickListener((parent, row, position, id) -> {
            selection = rows.getItem(position);
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        });
        container.layout.addView(filterBar);
        container.layout.addView(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    /** One row for each element, shown as text. */
    public void Elements(LList elements) {
        rows.clear();
        for (Object rest = elements; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            rows.add(String.valueOf(((Pair) rest).getCar()));
        }
    }

    public void FilterBarHint(String hint) {
        filterBar.setHint(hint);
    }

    public void FontTypeface(int typeface) {
        this.typeface = Form.typeface(typeface);
        rows.notifyDataSetChanged();
    }

    public void SearchHintColor(int argb) {
        filterBar.setHintTextColor(argb);
    }

    public void SearchTextColor(int argb) {
        filterBar.setTextColor(argb);
    }

    /** The text of the row picked last. */
    public String Selection() {
        return selection;
    }
}
