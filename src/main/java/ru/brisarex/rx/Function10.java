/*
 * Maps ten same-typed arguments to one result; may throw Exception.
 */
package ru.brisarex.rx;

public interface Function10<T, R> {
    R apply(T t1, T t2, T t3, T t4, T t5, T t6, T t7, T t8, T t9, T t10) throws Exception;
}
