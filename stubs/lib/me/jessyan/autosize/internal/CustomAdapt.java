// Stand-in for AndroidAutoSize CustomAdapt: an Activity that names its own design size (dp) and the side it is measured on.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
