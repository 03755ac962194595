/*
 * Checked exception built from either a message or an underlying cause.
 */
package ru.brisarex.exceptions;

public class HttpException extends Exception {

    public HttpException(String message){
        super(message);
    }

    public HttpException(Throwable cause){
        super(cause);
    }
}
