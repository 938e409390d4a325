/*
 * Subclasses Glide's RequestManager so that every builder it hands out is an AppRequestBuilder and
 * every options object it applies is an AppRequestOptions. The casts in j, asDrawable and load
 * depend on as creating the app builder.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        // Builds the app's builder instead of the parent's, which keeps the casts in the other
        // overrides valid.
        return new AppRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    public final AppRequestBuilder loadString(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public final void p(y.h options) {
        // Options that are already the app type pass through unchanged. Any other options are
        // first merged into a fresh AppRequestOptions.
        if (options instanceof AppRequestOptions) {
            super.p(options);
        } else {
            super.p(new AppRequestOptions().applyOptions(options));
        }
    }
}
