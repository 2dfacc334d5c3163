/*
 * Callback interface that receives the AdLoadResult produced by a renderer.
 */
package unnamed;

public interface AdResultListener {
    void onResult(AdLoadResult adLoadResult);
}
