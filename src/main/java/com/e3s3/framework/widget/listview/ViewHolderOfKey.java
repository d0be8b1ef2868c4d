/*
 * Caches the child views of a list row in a SparseArray stored as the row view's tag under
 * key_view_holder, so findViewById runs once per id for each recycled row view.
 */
package com.e3s3.framework.widget.listview;

import android.util.SparseArray;
import android.view.View;

import com.e3s3.R;

/**
 * @function: ListView holder优化
 */
public class ViewHolderOfKey {

    public static <T extends View> T get(View convertView,int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag(
                R.id.key_view_holder);
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(R.id.key_view_holder, viewHolder);
        }
        View childView = viewHolder.get(id);
        // A child that is not found is stored as null, so get returns null again and the lookup
        // repeats on the next call.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
