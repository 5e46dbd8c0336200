/*
 * Sends one POST through HttpUtils and turns the reply into exactly one listener call. A transport
 * error, a reply that cannot be parsed, or a refusal gives onError. Otherwise a parsed
 * ServerResponse goes to onResponse. Each connect call makes a new request; nothing is cached
 * between calls.
 */
package com.zalnolio.cchelper.signaling;

import com.zalnolio.cchelper.signaling.model.ServerResponse;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;

/**
 * Asks the ICE server info: POSTs the body to the url and reads the reply as
 * {@link ServerResponse} describes it. The listener hears on the HTTP helper's thread.
 */
public class ServerConnector {
    private final String url;
    private final String postBody;
    private final ServerConnectorListener listener;

    public ServerConnector(String url, String postBody, ServerConnectorListener listener) {
        this.url = url;
        this.postBody = postBody;
        this.listener = listener;
    }

    public void connect() {
        HttpUtils.postMessage(url, postBody, new AsyncHttpURLConnection.AsyncHttpEvents() {
            @Override
            public void onHttpProgress(int percent) {
            }

            @Override
            public void onHttpError(String errorMessage) {
                listener.onError("ICE server request error: " + errorMessage);
            }

            @Override
            public void onHttpComplete(String response) {
                Logger.dl("ServerConnector complete " + response);
                // The reply is opened with RSAUtils_php before it is parsed as JSON. The raw text
                // is logged first.
                String decResponse = RSAUtils_php.decryptDataUsePublicKey(response);
                ServerResponse serverResponse;
                try {
                    // fromJson throws on malformed JSON or a missing "initiator"; that ends the
                    // call with onError.
                    serverResponse = ServerResponse.fromJson(decResponse);
                } catch (Exception e) {
                    listener.onError("ICE server reply error: " + e);
                    return;
                }
                // fromJson returns null when "result" is not 1. The opened text goes into the
                // error so the refusal can be seen.
                if (serverResponse == null) {
                    listener.onError("ICE server refused: " + decResponse);
                    return;
                }
                listener.onResponse(serverResponse);
            }
        });
    }

    public interface ServerConnectorListener {
        void onResponse(ServerResponse response);

        void onError(String error);
    }
}
