/*
 * Binds a list of structMenu entries to square tiles in a RecyclerView. Each tile shows the
 * entry's caption and comment, plus an icon picked by its menu object, and a tap anywhere on the
 * tile hands that entry to the IAdapterMenu callback. The tile size comes from the widthDp value
 * given at construction and is applied once per inflated row. The adapter keeps the caller's list
 * object itself, so edits the caller makes to that list show up on the next bind.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMenu;
import ir.co.mimeza.drsaina.struct.structMenu;

import java.util.List;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.MenuViewHolder> {

    private final List<structMenu> listData;
    private Context context;
    /**
     * Used as both side lengths of every tile; layout params read it as a pixel count, so the
     * caller passes a size already converted to pixels.
     */
    private int widthDp = 0;
    private IAdapterMenu iAdapterMenu;

    public AdapterMenu(Context context, List<structMenu> items, IAdapterMenu iAdapterMenu, int widthDp) {
        listData = items;
        this.widthDp = widthDp;
        this.context = context;
        this.iAdapterMenu = iAdapterMenu;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_menu_row, parent, false);

        // Inflating with a parent and attachToRoot false gives the row layout params from that
        // parent, so this is not null; height gets widthDp and width copies height, e.g. 240 gives
        // a 240 by 240 tile.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = widthDp;
        params.width = params.height;

        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {

        // Each field is read from the entry at the holder's current adapter position rather than
        // the position argument.
        holder.txtSlideTitle.setText(listData.get(holder.getAdapterPosition()).getCaption());
        holder.txtSlideComment.setText(listData.get(holder.getAdapterPosition()).getComment());
        // Puts the bound entry in the row view's tag, so code holding only the view can get its
        // entry back.
        holder.mItemView.setTag(listData.get(holder.getAdapterPosition()));

        // Seven menu objects have icons; any other value sets no background here, so a recycled
        // tile keeps the icon it showed before.
        switch (listData.get(holder.getAdapterPosition()).getMenuObject()) {
            case Central:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_map);
                break;
            case DrugsPlant:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_sprout);
                break;
            case Consultation:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_consultation);
                break;
            case Booked:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_booked);
                break;
            case Drugs:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_drugs);
                break;
            case TestAnswer:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_main_menu_tests);
                break;
            case Sickness:
                holder.imgSlideIcon.setBackgroundResource(R.drawable.ic_pain_svg);
                break;
        }

        // Built once per bind and shared by five views. The position is read at tap time, and taps
        // on a holder with no adapter position are dropped; notifyDataSetChanged then rebinds
        // every visible tile after the callback has run.
        View.OnClickListener onClickListener = (v) -> {

            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            structMenu structMenu = listData.get(adapterPosition);
            iAdapterMenu.onItemClick(structMenu);
            notifyDataSetChanged();

        };

        // The same listener goes on the icon, both texts, the root view and the inner row layout,
        // so a tap on any child counts as a tap on the tile.
        holder.imgSlideIcon.setOnClickListener(onClickListener);
        holder.mItemView.setOnClickListener(onClickListener);
        holder.txtSlideComment.setOnClickListener(onClickListener);
        holder.txtSlideTitle.setOnClickListener(onClickListener);
        holder.ConstraintLayout_row.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {

        return listData.size();
    }

    /**
     * Looks up the row's views once per inflated tile, so binds only set content.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public final TextView txtSlideComment;
        public final TextView txtSlideTitle;
        public final View mItemView;
        public final ImageView imgSlideIcon;
        public ConstraintLayout ConstraintLayout_row;

        public MenuViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            txtSlideComment = (TextView) itemView.findViewById(R.id.txtSlideComment);
            txtSlideTitle = (TextView) itemView.findViewById(R.id.txtSlideTitle);
            // The bold typeface is set here rather than in onBindViewHolder because it is the same
            // for every entry and holders are reused.
            txtSlideTitle.setTypeface(General.typefaceBold);
            imgSlideIcon = (ImageView) itemView.findViewById(R.id.imgSlideIcon);
            ConstraintLayout_row = (ConstraintLayout) itemView.findViewById(R.id.ConstraintLayout_row);


        }

    }

}
