// Stands in for the futures library's callback: told a future's value or its failure.
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
