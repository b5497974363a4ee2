package com.allavio.base.matisse;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Thumbnail loading of the picture picker. The picker here draws its own thumbnails, so the
 * engine is asked for nothing.
 */
public class Glide4Engine implements ImageEngine {
}
