/*
 * Glide request options subclass that returns its own type from every chainable override, in the
 * same pattern as AppRequestBuilder. Each method calls the parent and casts the result back.
 */
package app.core;

public final class AppRequestOptions extends y.h {
    @Override
    public final y.a_2 B(com.bumptech.glide.load.resource.bitmap.d transformation) {
        return (AppRequestOptions) A(transformation, true);
    }

    @Override
    public final y.a_2 F() {
        return (AppRequestOptions) super.F();
    }

    public final AppRequestOptions applyOptions(y.h options) {
        // Merges the given options through the parent's b and casts the result.
        // AppRequestManager.p uses it to wrap foreign options.
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final y.a_2 b(y.a_2 options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final y.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // Cloning goes through g_3, the same path the g_3 override uses.
        return (AppRequestOptions) super.g_3();
    }

    @Override
    public final y.a_2 g_3() {
        return (AppRequestOptions) super.g_3();
    }

    @Override
    public final y.a_2 h(Class resourceClass) {
        return (AppRequestOptions) super.h(resourceClass);
    }

    @Override
    public final y.a_2 i(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public final y.a_2 j(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through this class's own x.
        return (AppRequestOptions) x(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final y.a_2 m() {
        // Sets the flag field directly and returns this, with no parent call.
        this.l_2 = true;
        return this;
    }

    @Override
    public final y.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final y.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final y.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final y.a_2 r() {
        // Passes Integer.MIN_VALUE as both width and height, so r() acts the same as
        // s(Integer.MIN_VALUE, Integer.MIN_VALUE).
        return (AppRequestOptions) super.s(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final y.a_2 s(int width, int height) {
        return (AppRequestOptions) super.s(width, height);
    }

    @Override
    public final y.a_2 u(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.u(priority);
    }

    @Override
    public final y.a_2 x(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestOptions) super.x(option, value);
    }

    @Override
    public final y.a_2 y(a0.b signature) {
        return (AppRequestOptions) super.y(signature);
    }

    @Override
    public final y.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
