// Stand-in for Matisse ImageEngine: the thumbnail loader of Matisse's own grid; the system picker used here draws its own thumbnails, so it has no methods.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
