/* Stand-in for the game's native library (cocos2d-x and the Lua scripts): empty, built to
 * libgame.so only so that pinball's System.loadLibrary("game") loads. */
