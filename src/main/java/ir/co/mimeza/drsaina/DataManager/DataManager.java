/*
 * Empty class with no members, declaring no state or behavior.
 */
package ir.co.mimeza.drsaina.DataManager;

public class DataManager {
}
