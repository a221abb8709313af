// Stand-in for RxPaparazzo entities.Response (obfuscated c): b() = resultCode(), a() = data().
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class c {
    private final int resultCode;
    private final FileData data;

    public c(int resultCode, FileData data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int b() {
        return resultCode;
    }

    public FileData a() {
        return data;
    }
}
