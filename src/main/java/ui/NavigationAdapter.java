/*
 * Binds NavigationItemModel items to the framework's two-line list row. The title goes into text1
 * and the subtitle into text2, and text2 collapses when the item has no subtitle.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.welrobex.rimobile.model.NavigationItemModel;

/**
 * Rows of the navigation drawer: a title, and a subtitle below it when the item has one.
 */
public class NavigationAdapter extends ArrayAdapter<NavigationItemModel> {

    public NavigationAdapter(Context context) {
        // Passing text1 as the text view id lets super.getView inflate and recycle the two-line
        // layout.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView writes the item's toString into text1, and the next line replaces that
        // with the title.
        View view = super.getView(position, convertView, parent);
        NavigationItemModel item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getTitle());
        TextView subtitle = view.findViewById(android.R.id.text2);
        subtitle.setText(item.getSubtitle());
        // Visibility is set on both branches, so a recycled row that last held an item without a
        // subtitle shows text2 again.
        subtitle.setVisibility(item.getSubtitle() == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
