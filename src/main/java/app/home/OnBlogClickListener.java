/*
 * Callback that hands the tapped blog to whoever registered it.
 */
package app.home;

import com.evrivo.glamera.data.model.api.Blog;

public interface OnBlogClickListener {
    void onBlogClick(Blog blog);
}
