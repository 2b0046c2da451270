// Stand-in for me.dm7.barcodescanner.zbar.Result (the served zbar 1.9.8 needs native code that can't load here).
package me.dm7.barcodescanner.zbar;

public class Result {
    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
