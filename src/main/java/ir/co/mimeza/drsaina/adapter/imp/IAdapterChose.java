/*
 * Single-method callback interface whose onItemClick receives an untyped Object argument.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterChose {

    void onItemClick(Object obj);
}
