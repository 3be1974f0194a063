// Part of the server stand-in (stands in for the app's servers): an answer other than ret 200.
package com.branemex.standin;

public class StandInException extends Exception {

    private final int ret;

    public StandInException(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }
}
