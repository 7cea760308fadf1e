/*
 * Fills a ListView with one row per book, showing title and author from the list it was built
 * with.
 */
package com.ixrorix.mjmfxsdq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.entity.SelectBookEntity;

import java.util.List;

/**
 * Book rows, title over author, in android.R.layout.simple_list_item_2 whatever resource is given.
 */
public class SelectBooksLvAdapter extends ArrayAdapter<SelectBookEntity.SelectBookBean> {

    /**
     * ArrayAdapter keeps the caller's list itself, so RankFragment can clear and refill
     * mEntityList and call notifyDataSetChanged without handing over a new list.
     */
    public SelectBooksLvAdapter(Context context, int resource, List<SelectBookEntity.SelectBookBean> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has both text views, so a row is inflated only when the list
        // offers none.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SelectBookEntity.SelectBookBean book = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(book.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(book.getAuthor());
        return convertView;
    }
}
