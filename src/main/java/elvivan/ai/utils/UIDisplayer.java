/*
 * Every handler here is empty, so subclasses override only the status, progress or transfer events
 * they need.
 */
package elvivan.ai.utils;

public abstract class UIDisplayer {
    public void displayInfo(String msg) {}

    public void uploadComplete(String msg) {}

    public void settingOK() {}

    void downloadFail(String msg) {}

    public void updateProgress(int percent) {}

    public void uploadFail(String msg) {}
}
