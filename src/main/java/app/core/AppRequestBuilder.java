/*
 * Subclasses Glide's RequestBuilder so that chained option calls keep returning the app's own
 * builder type. Each override calls the parent or a sibling method, then casts the result back to
 * AppRequestBuilder. Each cast throws ClassCastException if the parent returns an object of
 * another class. AppRequestManager.as is where instances of this class are created.
 */
package app.core;

import android.content.Context;

public final class AppRequestBuilder extends com.bumptech.glide.RequestBuilder {
    @Override
    public final y.a_2 B(com.bumptech.glide.load.resource.bitmap.d transformation) {
        // Calls A with true as its second argument, then casts the result back so chaining keeps
        // this class.
        return (AppRequestBuilder) A(transformation, true);
    }

    @Override
    public final y.a_2 F() {
        return (AppRequestBuilder) super.F();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder G(y.g listener) {
        return (AppRequestBuilder) super.G(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder H_2(y.a_2 options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder J_2() {
        return (AppRequestBuilder) super.J_2();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String str) {
        // String models go through O, the same path N uses for its own model type.
        return (AppRequestBuilder) O(str);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder N(o.e_2 model) {
        return (AppRequestBuilder) O(model);
    }

    /**
     * Does the same as the e() override but is declared with the concrete type, so callers need no
     * cast.
     */
    public final AppRequestBuilder copyAppBuilder() {
        return (AppRequestBuilder) super.e();
    }

    /**
     * Does the same as the f() override but returns the concrete type.
     */
    public final AppRequestBuilder copyAppBuilderRaw() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public final y.a_2 b(y.a_2 options) {
        // Routes to the parent's H_2, not the parent's b, so both override names share one path.
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public final Object clone() {
        // Cloning goes through J_2, the same call that J_2 and g_3 use here.
        return (AppRequestBuilder) super.J_2();
    }

    @Override
    public final y.a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public final y.a_2 f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public final y.a_2 g_3() {
        return (AppRequestBuilder) super.J_2();
    }

    @Override
    public final y.a_2 h(Class resourceClass) {
        return (AppRequestBuilder) super.h(resourceClass);
    }

    @Override
    public final y.a_2 i(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.i(strategy);
    }

    @Override
    public final y.a_2 j(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through this class's own x, which
        // also casts the result.
        return (AppRequestBuilder) x(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final y.a_2 m() {
        // Sets the flag field directly and returns this, with no parent call.
        this.l_2 = true;
        return this;
    }

    @Override
    public final y.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final y.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final y.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final y.a_2 s(int width, int height) {
        return (AppRequestBuilder) super.s(width, height);
    }

    @Override
    public final y.a_2 u(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.u(priority);
    }

    @Override
    public final y.a_2 x(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestBuilder) super.x(option, value);
    }

    @Override
    public final y.a_2 y(a0.b signature) {
        return (AppRequestBuilder) super.y(signature);
    }

    @Override
    public final y.a_2 z() {
        return (AppRequestBuilder) super.z();
    }

    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        // All four arguments pass to the parent unchanged.
        super(glide, requestManager, transcodeClass, context);
    }
}
