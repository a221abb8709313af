// Stand-in for StarrySky manager.MediaSessionConnection (obfuscated b.a): e() = connect, f() = disconnect (releases the player).
package com.lzx.starrysky.b;

public class a {
    private static final a INSTANCE = new a();
    private boolean connected;

    public static a a() {
        return INSTANCE;
    }

    public void e() {
        connected = true;
    }

    public void f() {
        if (connected) b.a().release();
        connected = false;
    }
}
