// Stand-in for Slidr SlidrInterface: handle of an attached slide-to-close panel.
package com.r0adkll.slidr;

public interface SlidrInterface {
    void lock();

    void unlock();
}
