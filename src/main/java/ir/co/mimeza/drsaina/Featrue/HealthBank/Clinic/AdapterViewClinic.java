/*
 * Adapter for a mixed RecyclerView whose items each report their own view type, one of two codes
 * from IViewType. onCreateViewHolder builds a slider or list holder for that type and appends it
 * to holderList. onBindViewHolder hands each holder its item and the shared CallList.
 * addItemToListClinic reaches back into holderList by index to push clinic rows into a list holder
 * that has already been created. So holderList is state shared between holder creation and later
 * row updates, and it must be filled before rows are pushed.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.co.mimeza.drsaina.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewClinic extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    private final List<IViewType> data;
    private CallList callList;
    /**
     * Holders in the order they were created, not in adapter-position order; a recycled holder
     * keeps its first index.
     */
    private List<ViewHolder> holderList;

    public AdapterViewClinic(Context mContext, List<IViewType> mItems, CallList callList) {
        this.mContext = mContext;
        this.data = mItems;
        this.callList = callList;
        this.holderList = new ArrayList<>();
    }


    /**
     * pos must index a holder created for TYPE_List_Clinic. A slider holder there fails the cast,
     * and a holder not yet created fails the get.
     */
    public void addItemToListClinic(int pos,List<ClinicModel> newItems){
        ViewHolderList vhl= ( ViewHolderList )holderList.get(pos);
        vhl.addItem(newItems);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder=null;
        // Only the two IViewType codes build a holder; any other type leaves holder null and
        // returns it.
        switch (viewType) {
            //slider
            case IViewType.TYPE_Slider: {
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.fragment_clinic_slider_holder, parent, false);
                holder= new ViewHolderSlider(view,mContext);
                holderList.add(holder);
                break;
            }

            //list clinic
            case IViewType.TYPE_List_Clinic: {
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.fragment_clinic_slider_holder, parent, false);
                ViewHolderList vhl= new ViewHolderList(view,mContext);
                holderList.add(vhl);
                holder= vhl;
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is looked up by the holder's current adapter position, which getItemViewType
        // also used to pick this holder's type.
        final IViewType item = data.get(holder.getAdapterPosition());
        holder.bindType(item);
        // The callback is set again on every bind, so a recycled holder still reports to the same
        // CallList.
        holder.setCallBack(callList);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own type, so the order of data decides which holder each row gets.
        return data.get(position).getListItemType();
    }



}
