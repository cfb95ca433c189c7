// Stand-in for Matisse GlideEngine: the Glide thumbnail loader, nothing to load with the system picker.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
