// Stand-in for the Getui push SDK (com.igexin): no push server; push intents are sent by tests.
package com.igexin.sdk.message;

/** A pass-through message: an app-defined payload. */
public class GTTransmitMessage extends GTPushMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
