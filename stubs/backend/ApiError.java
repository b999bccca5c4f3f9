// Stand-in for the app's own HTTP server, which is not part of this project.
// Thrown by a route handler to answer {"code":code,"msg":msg,"data":null}.
package backend;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
