// Stand-in for me.dm7.barcodescanner.zbar.Result (the served zbar 1.9.8 needs native code that can't load here).
package me.dm7.barcodescanner.zbar;

public class Result {
    private final String contents;
    private final BarcodeFormat format;

    public Result(String contents, BarcodeFormat format) {
        this.contents = contents;
        this.format = format;
    }

    public String getContents() {
        return contents;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }
}
