/*
 * Shows experimentation entries by category: a horizontal strip of category tabs built from the
 * category table, and below it a list of the entries in the chosen category. Tapping a tab calls
 * the static ListDataBound with that category id. ListDataBound queries the entries, appends them
 * to the shared static list, builds a new adapter on that list, stores the adapter in General and
 * sets it on the static list view. The ChosedForUser preference narrows every query to rows whose
 * Chose flag is true. Tapping an entry opens its profile screen with the row id.
 */
package ir.co.mimeza.drsaina;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.AdapterExperimentation;
import ir.co.mimeza.drsaina.adapter.AdapterExperimentationTab;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterExperimentationTab;
import ir.co.mimeza.drsaina.model.experimentations;
import ir.co.mimeza.drsaina.model.experimentationsCategoury;
import ir.co.mimeza.drsaina.model.experimentationsCategouryDao;
import ir.co.mimeza.drsaina.model.experimentationsDao;
import ir.co.mimeza.drsaina.struct.structExperimentation;
import ir.co.mimeza.drsaina.struct.structExperimentationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentSearchIndexExperimentation extends BaseFragment {
    private RecyclerView recyclerViewExperimentationTab;
    private OnFragmentInteractionListener mListener;
    /**
     * Static so the static ListDataBound can reach it; it is set in onCreateView, and until then
     * ListDataBound does nothing.
     */
    public  static ListView listViewExperimentation;
    /**
     * Shared by every instance; ListDataBound appends each query's rows to it and passes it to the
     * adapter it builds.
     */
    public static ArrayList<structExperimentation> ExperimentationObjects = new ArrayList();
    
    public FragmentSearchIndexExperimentation() {
    }
    
    @Override
    public boolean onBackPressed() {
        return true;
    }
    
    public static FragmentSearchIndexExperimentation newInstance(String param1, String param2) {
        FragmentSearchIndexExperimentation fragment = new FragmentSearchIndexExperimentation();
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_experimentation, container, false);
        
        recyclerViewExperimentationTab = (RecyclerView) layout.findViewById(R.id.recyclerViewExperimentationTab);
        
        AppCompatImageButton appCompatImageButtonBackIcon =
            (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonBackIcon);
        appCompatImageButtonBackIcon.setVisibility(View.VISIBLE);
        // Back replaces this fragment with the menu fragment through the shared General
        // transaction and adds the change to the back stack; the four animations are for enter,
        // exit and their reverse when popped.
        appCompatImageButtonBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                General.fragmentTransaction = General.fragmentManager.beginTransaction();
                General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
                General.fragmentTransaction.replace(R.id.fragmentMain, new FragmentMenu(), "FragmentMenu");
                General.fragmentTransaction.addToBackStack(null);
                General.fragmentTransaction.commit();
            }
        });
        
        listViewExperimentation = (ListView) layout.findViewById(R.id.listViewExperimentation);
        experimentationsCategouryDao
            eCategouryDao =
            DbContext.newSession().getExperimentationsCategouryDao();
        // Every category row is read, with no filter or order, and copied into a tab item that
        // holds its caption and id.
        QueryBuilder<experimentationsCategoury> qbExperimentationSpecealityDao = eCategouryDao.queryBuilder();
        qbExperimentationSpecealityDao.build();
        List<experimentationsCategoury> listspinnerExperimentationCategory = qbExperimentationSpecealityDao.list();
        ArrayList<structExperimentationRow> spinnerAdapterExperimentationCategory = new ArrayList<structExperimentationRow>();
        
        for (Iterator obj = listspinnerExperimentationCategory.iterator(); obj.hasNext(); ) {
            if (obj.hasNext()) {
                experimentationsCategoury ddlObject = (experimentationsCategoury) obj.next();
                structExperimentationRow newObject = new structExperimentationRow();
                newObject.caption = ddlObject.getCategouryCaption();
                newObject.categouryID = ddlObject.getCategouryID();
                spinnerAdapterExperimentationCategory.add(newObject);
            }
        }
        
        AdapterExperimentationTab dataAdapter =
            new AdapterExperimentationTab(spinnerAdapterExperimentationCategory, new IAdapterExperimentationTab() {
                @Override
                public void onItemClick(Object object) {
                    int categouryID = (int)object;
                    ListDataBound(FragmentSearchIndexExperimentation.this.getActivity(), FragmentSearchIndexExperimentation.this.getContext(), "", categouryID);
                }
            });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal and reversed, so the first category sits at the right end of the strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(true);
        recyclerViewExperimentationTab.setLayoutManager(linearLayoutManager);
        recyclerViewExperimentationTab.setAdapter(dataAdapter);
        
        // Shows category 1 before any tab is tapped.
        ListDataBound(getActivity(), getContext(), "", 1);
        if(General.preferences.getBoolean("ChosedForUser", false) == true){
            
        }
        HellperUI.ChangFonts(layout);
        return layout;
        
        
    }
    
    /**
     * Fills the static list view from the experimentations table and returns that table's total
     * row count as a string, whatever the filter. Returns an empty string when the view has not
     * been created. The click handler keeps activity and context to start the profile screen.
     */
    @NonNull
    public static String ListDataBound(Activity activity, Context context, String inputSearch, int categouryID) {
        String s;
        if (listViewExperimentation != null) {
            experimentationsDao hBDao = DbContext.newSession().getExperimentationsDao();
            // Counts every row in the table, not just the matches; for a table of 120 rows the
            // result is "120".
            long Count = hBDao.count();
            
            List<experimentations> rows = null;
           // Read on every call, so a change to the preference takes effect at the next query.
           boolean ChosedForUser =  General.preferences.getBoolean("ChosedForUser", false);
          
            // Normalize Arabic yeh and kaf to their Persian forms
            String inputSearch1 = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            // Search text takes precedence over the category. Non-empty text matches a substring
            // of caption, comment or summary. With ChosedForUser set, only chosen rows whose
            // caption matches are kept.
            if(!inputSearch1.equals("")) {
                QueryBuilder<experimentations> qbinputSearch = hBDao.queryBuilder();
                if (ChosedForUser == false) {
                    qbinputSearch.where(qbinputSearch.or(experimentationsDao.Properties.ExperimentationCaption.like("%" + inputSearch1 + "%") , experimentationsDao.Properties.ExperimentationComment.like("%" + inputSearch1 + "%") , experimentationsDao.Properties.ExperimentationSummary.like("%" + inputSearch1 + "%"))).build();
                }else {
                    qbinputSearch.where(qbinputSearch.and(experimentationsDao.Properties.Chose.eq(true), experimentationsDao.Properties.ExperimentationCaption.like("%" + inputSearch1 + "%"))).build();
                }
                rows = qbinputSearch.list();
            }else {
                
                // A category id of -1 means no category filter, so all rows are read, or only
                // chosen ones when ChosedForUser is set.
                if (categouryID != -1) {
                    QueryBuilder<experimentations> qbExperimentationCategoty = hBDao.queryBuilder();
                    if(ChosedForUser == false) {
                        qbExperimentationCategoty.where(experimentationsDao.Properties.CategouryID.eq(categouryID)).build();
                    }else {
                        qbExperimentationCategoty.where(qbExperimentationCategoty.and(experimentationsDao.Properties.Chose.eq(true),  experimentationsDao.Properties.CategouryID.eq(categouryID))).build();
                    }
                    rows = qbExperimentationCategoty.list();
                } else {
                    QueryBuilder<experimentations> qb = hBDao.queryBuilder();
                    if (ChosedForUser == false) {
                        qb.build();
                    } else {
                        qb.where(experimentationsDao.Properties.Chose.eq(true)).build();
                    }
                    rows = qb.list();
                }
            }
            
            // The previous adapter, if any, is cleared before a new one is built.
            if (General.ExperimentationObjectsAdapter != null) {
                General.ExperimentationObjectsAdapter.clear();
            }
            
            // Each row becomes a list item with its category id, caption and database id and is
            // appended to the static ExperimentationObjects list.
            for (Iterator obj = rows.iterator(); obj.hasNext(); ) {
                if (obj.hasNext()) {
                    experimentations row = (experimentations) obj.next();
                    structExperimentation item = new structExperimentation();
                    item.CategouryId = row.getCategouryID();
                    item.caption = row.getExperimentationCaption();
                    item.rowId = row.getId();
                    ExperimentationObjects.add(item);
                }
            }
            
            // A new adapter is built on every call and stored in General, so
            // General.ExperimentationObjectsAdapter always holds the latest one. Tapping an item
            // starts the profile screen with the row's id as the "id" extra.
            General.ExperimentationObjectsAdapter = new AdapterExperimentation(context, ExperimentationObjects,
                new AdapterListener.OnClick() {
                    @Override
                    @RequiresApi(api = 16)
                    public void onClick(Object object) {
                        structExperimentation experimentation = (structExperimentation) object;
                        
                        Intent intent = new Intent(activity, ActivityProfileCenterExperimentation.class);
                        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context,
                            R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                        
                        intent.putExtra("id", experimentation.rowId);
                        activity.startActivity(intent, bndlanimation);
                    }
                });
            listViewExperimentation.setAdapter(General.ExperimentationObjectsAdapter);
            General.ExperimentationObjectsAdapter.notifyDataSetChanged();
            s = String.valueOf(Count);
        } else {
            s = "";
        }
        return s;
    }
    
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the listener only if it implements the interface; otherwise
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the old activity.
        mListener = null;
    }
    
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
