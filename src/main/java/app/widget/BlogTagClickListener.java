/*
 * Callback for a tap on a blog tag, giving the tag and its list position.
 */
package app.widget;

import com.evrivo.glamera.data.model.api.BlogTag;

public interface BlogTagClickListener {
    void onBlogTagClick(BlogTag blogTag, int position);
}
