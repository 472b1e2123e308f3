// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), which Maven
// Central does not serve. It crops nothing: the crop screen hands back the picked image as is.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum ScaleType {CENTER_CROP}

    public enum CropShape {RECTANGLE}

    public enum Guidelines {ON}
}
