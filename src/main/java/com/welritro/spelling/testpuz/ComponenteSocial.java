/*
 * Declares a login and logout pair that implementations must provide.
 */
package com.welritro.spelling.testpuz;

public interface ComponenteSocial {
    void login();
    void logout();
}
