package ru.brisarex.exceptions;

/**
 * Carries either a message or a wrapped cause, never both.
 */
public class HttpException extends Exception {

    public HttpException(String m){
        super(m);
    }

    public HttpException(Throwable m){
        super(m);
    }
}
