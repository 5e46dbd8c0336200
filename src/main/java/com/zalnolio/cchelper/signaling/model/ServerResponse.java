package com.zalnolio.cchelper.signaling.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of getIceServerInfo (ServerConfig.getIceServerInfoUrl()).
 * <p>
 * The request body is the RequestParams.buildIceServerParams() JSON encrypted with
 * NativeRSAUtils.native_encrypt(.., 2), as QueryBrokerThread's is, so the reply comes back the
 * same way as QueryBrokerThread's: Base64 text of RSA/ECB/PKCS1 blocks made with the server's
 * private key, opened with RSAUtils_php.decryptDataUsePublicKey. Opened, it is a JSON object:
 * <pre>
 * {"result":1,
 *  "initiator":true,
 *  "iceServers":[{"urls":"turn:127.0.0.1:3478","username":"u","credential":"p"}, ...]}
 * </pre>
 * result 1 means success, any other value a refusal. initiator tells whether this side makes
 * the offer; the initiator forwards {@link #response} to the other side. iceServers lists the
 * STUN/TURN servers; "urls" is one URL or an array of them, username and credential may be
 * absent.
 */
public class ServerResponse {
    /** Whether this side makes the offer. */
    public boolean initiator;
    /** The whole opened reply text, as forwarded to the other side. */
    public String response;
    /** The ICE server URLs of "iceServers". */
    public List<String> iceServers = new ArrayList<>();

    /**
     * Reads an opened reply. Returns null when result is not 1.
     */
    public static ServerResponse fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        if (json.optInt("result") != 1) {
            return null;
        }
        ServerResponse r = new ServerResponse();
        r.initiator = json.getBoolean("initiator");
        r.response = text;
        JSONArray servers = json.optJSONArray("iceServers");
        for (int i = 0; servers != null && i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            JSONArray urls = server.optJSONArray("urls");
            if (urls == null) {
                r.iceServers.add(server.getString("urls"));
            } else {
                for (int j = 0; j < urls.length(); j++) {
                    r.iceServers.add(urls.getString(j));
                }
            }
        }
        return r;
    }
}
