/*
 * Public mutable search-index entry holding a caption, an int counter and a name.
 */
package ir.co.mimeza.drsaina.struct;

public class structSearchIndex {
    public String caption;
    public int counter;
    public String name;
}
