// Stand-in for AndroidAutoSize CancelAdapt: marks an Activity that keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
