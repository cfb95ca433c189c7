/*
 * Holds an immutable set of player options built through Builder, whose setters chain and return
 * the builder. build copies the builder's values into final fields, and without enableCache() the
 * flag stays false.
 */
package core.library.com.widget.player;

/**
 * Options of an IjkVideoView, made with PlayerConfig.Builder.
 */
public class PlayerConfig {
    public final boolean enableCache;

    private PlayerConfig(Builder builder) {
        enableCache = builder.enableCache;
    }

    public static class Builder {
        private boolean enableCache;

        /**
         * Marks the video as one to keep in the player's cache.
         */
        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
