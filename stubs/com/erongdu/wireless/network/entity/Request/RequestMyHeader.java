// Stand-in for com.erongdu.wireless (network: message header): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Message header: {"action":"REQUEST","command":"...","sequence":"..."}.
 */
public class RequestMyHeader {
    private String action;
    private String command;
    private String sequence;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
