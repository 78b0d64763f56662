// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, picked photo): written from this app's callers, not the real library.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
