package com.ct108.plugin.callback;

/** Stand-in for the plug-in framework's exit callback type, which waitingForExit takes. */
public interface LogoutCallback {
}
