// Stand-in for RxCache (io.rx_cache2), which no registry serves: only its Builder, which a
// ConfigModule's ClientModule.RxCacheConfiguration sets; the app builds no cache service.
package io.rx_cache2.internal;

public final class RxCache {
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
