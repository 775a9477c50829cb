/*
 * Base event class with a public integer status field that subclasses assign.
 */
package com.evrano.mami.events;

public class EventBase {
    public int status;
}
