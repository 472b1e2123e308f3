/*
 * Groups three adapter callback interfaces. Each one hands over the affected item as an untyped
 * Object.
 */
package ir.co.mimeza.drsaina.Listener;

public class AdapterListener
{
    public interface OnDeleteObject
    {
        public void OnDelete(Object obj);
    }

    public interface OnPhoneNumber
    {
        public void onCall(Object obj);
        public void onShare(Object obj);
    }
    public interface OnClick
    {
        public void onClick(Object obj);

    }
}
