/*
 * Callback for a tap on a post row, passing its PostItem.
 */
package app.listener;

import app.model.PostItem;

public interface PostClickListener {
    void onItemClick(PostItem item);
}
