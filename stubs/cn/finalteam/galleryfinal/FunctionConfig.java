// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, picker options): written from this app's callers, not the real library.
package cn.finalteam.galleryfinal;

/**
 * Options of one pick. The stand-in has no editor: of these it honours only the forced crop
 * (centre crop to the crop ratio, or square, scaled to the crop size when one is given).
 */
public class FunctionConfig {
    boolean enableCamera;
    boolean enableEdit;
    boolean enableCrop;
    boolean enableRotate;
    boolean enablePreview;
    boolean cropSquare;
    boolean forceCrop;
    boolean forceCropEdit;
    int cropWidth;
    int cropHeight;

    private FunctionConfig() {
    }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableCamera(boolean enable) {
            config.enableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            config.enableRotate = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            config.enablePreview = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setForceCropEdit(boolean force) {
            config.forceCropEdit = force;
            return this;
        }

        public Builder setCropWidth(int width) {
            config.cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            config.cropHeight = height;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
