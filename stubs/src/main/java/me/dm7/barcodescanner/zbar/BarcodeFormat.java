// Stand-in for me.dm7.barcodescanner.zbar.BarcodeFormat (the served zbar 1.9.8 needs native code that can't load here).
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");
    private final String name;

    private BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
