/*
 * Holds a record's time and status as two public, mutable strings.
 */
package com.health.eye.ui.survey;

public class TestRecord {
    public String time;
    public String status;
    public TestRecord(String time, String status) {
        this.time = time;
        this.status = status;
    }
}
