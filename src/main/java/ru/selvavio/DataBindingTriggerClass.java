/*
 * An empty public class with no fields, methods or behaviour.
 */
package ru.selvavio;

public class DataBindingTriggerClass {
}
