// Backend replacement (stubs/server): a failure answered as {"code":code,"msg":msg}.
package devserver;

public class ApiError extends RuntimeException {
    public static final int FAIL = 1;
    public static final int NOT_LOGGED_IN = 20001;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(FAIL, msg);
    }
}
