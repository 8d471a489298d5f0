// Stand-in for the Facebook session's states.
package com.facebook;

public enum SessionState {
    CREATED, OPENED, CLOSED
}
