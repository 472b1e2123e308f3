/*
 * Base RecyclerView holder for rows built from IViewType items; each subclass decides how bindType
 * draws its item and what it does with a CallList callback.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class  ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindType(IViewType item);

    public abstract  void setCallBack(CallList callList);
}
