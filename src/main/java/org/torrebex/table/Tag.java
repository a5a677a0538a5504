/*
 * Declares Tag, a class with no fields or methods of its own.
 */
package org.torrebex.table;

public class Tag {
}
