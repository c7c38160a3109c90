// Stand-in for App Inventor's Component interface (its component runtime is served by no
// registry): a part of a screen, whose events go to the form that holds it.
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
