/*
 * Row holder that shows the clinics of a TypeClinicList in a nested vertical RecyclerView. The
 * first bindType creates an AdapterClinic and attaches it to the inner list. Later binds reuse
 * that adapter, and addItem appends rows to it.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.co.mimeza.drsaina.R;

import java.util.List;

public class ViewHolderList extends ViewHolder implements IViewHolderList {
    RecyclerView ryClinic;
    CallList callList;
    Context  context;
    AdapterClinic adapterClinic;
    IViewType boundItem;


    public ViewHolderList(View itemView, Context context) {
        super(itemView);
        ryClinic=itemView.findViewById(R.id.ryslider);
        this.context=context;

    }

    @Override
    public void setCallBack(CallList callList) {
        this.callList=callList;
    }

    @Override
    public void bindType(IViewType item) {
        TypeClinicList clinic=(TypeClinicList) item;

            // an existing adapter only gets the rows of a newly bound item appended
            if (adapterClinic!=null){
                // The comparison is by identity. Rebinding the same TypeClinicList instance adds
                // nothing, while a different instance, even one holding equal data, has all its
                // rows appended after the current ones.
                if (boundItem!=item) {
                    adapterClinic.AddOder(clinic.getListData());
                }
            }
            else{
                // This runs only once per holder, so the layout manager and adapter are attached
                // only on the first bind.
                adapterClinic=new AdapterClinic(context, clinic.getListData(), new IAdapterClinic() {
                    @Override
                    public void onRowClick(Object object) {

                    }
                });
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                ryClinic.setLayoutManager(linearLayoutManager);
                ryClinic.setAdapter(adapterClinic);
            }
            boundItem=item;



    }

    @Override
    public void addItem(List items) {
        // Needs an earlier bindType, because adapterClinic is null until the first bind creates
        // it.
        adapterClinic.AddOder(items);
    }
}
