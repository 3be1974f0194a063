// Stand-in for the Getui push SDK (com.igexin): no push server; push intents are sent by tests.
package com.igexin.sdk.message;

/** The answer to a command (set tag, bind alias, ...); action names the command. */
public class GTCmdMessage extends GTPushMessage {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
