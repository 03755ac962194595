/*
 * Checked exception with an optional message and no added behavior.
 */
package ru.brisarex.exceptions;

public class NotReportException extends Exception{

    public NotReportException() {
        super();
    }

    public NotReportException(String message) {
        super(message);
    }
}
