/*
 * SectionItem subtype that adds no members and declares Serializable.
 */
package ru.quaretia.model;

import java.io.Serializable;

public class SectionsData extends SectionItem implements Serializable {
}
