/*
 * A callback interface that receives an Outcome.
 */
package capture;

public interface ResultListener {
    void onResult(Outcome outcome);
}
