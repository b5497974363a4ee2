// Stand-in for Matisse's thumbnail loader type (com.zhihu.matisse.engine.ImageEngine). The system picker that the
// stand-in opens draws its own thumbnails, so nothing is asked of an engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
