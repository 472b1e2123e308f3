/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package ir.co.mimeza.drsaina.struct;

public class structquestion {
}
