/*
 * Interface with no members, so implementing it adds no methods.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterExperimentation {

}
