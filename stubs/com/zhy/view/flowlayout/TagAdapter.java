// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry here serves:
// the tags of a TagFlowLayout, one view per item from getView.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout host;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The items changed: the layout shows them again. */
    public void notifyDataChanged() {
        if (host != null) host.refresh();
    }

    void attach(TagFlowLayout layout) {
        host = layout;
    }
}
