/*
 * Single-method callback that hands over the clicked item as a plain Object.
 */
package ir.co.mimeza.drsaina.Listener;

public interface OnItemClickListener
{
    public void OnClick(Object obj);
}
