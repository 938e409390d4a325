/*
 * Contract for turning one Resource into another, given decoding Options.
 */
package image.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource transcode(Resource resource, Options options);
}
