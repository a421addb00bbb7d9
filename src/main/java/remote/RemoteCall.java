/*
 * Callback run with an API client and a result object.
 */
package remote;

import common.ApiClient;

public interface RemoteCall {
    void accept(ApiClient client, Object result);
}
