/*
 * Shows a pageable, searchable list of drugs from the local database and opens a drug profile when
 * a row is tapped. Typing, the search button and scrolling all go through ListDataBound, which
 * starts a FetchData background task for the next page of ten rows. The page comes back on the
 * main thread through responseListener, which appends it to the shared adapter and clears the
 * isFetchData flag. Paging is by offset: each fetch starts at the adapter's current item count, so
 * clearing the adapter before a new query starts it again from row zero. When a page comes back
 * empty, the progress footer is removed.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoader;
import ir.co.mimeza.drsaina.adapter.AdapterDrug;
import ir.co.mimeza.drsaina.model.drug;
import ir.co.mimeza.drsaina.model.drugDao;
import ir.co.mimeza.drsaina.struct.structDrug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentSearchIndexDrag extends BaseFragment {
    
    private OnFragmentInteractionListener mListener;
    
    ListView listViewDrug;
    EditText inputSearch;
    ImageButton imgSearch;
    ProgressBar listProgress;
    /**
     * True while a FetchData task is outstanding; ListDataBound checks it so only one fetch runs
     * at a time.
     */
    boolean isFetchData = false;
    /**
     * The most recent task started, kept so a text change can cancel it.
     */
    private FetchData fetchTask;
    /**
     * Static, so it is shared by every instance of this fragment and outlives the view;
     * onCreateView clears any previous one before building a new adapter.
     */
    static ArrayAdapter DrugObjectsAdapter;
    
    public FragmentSearchIndexDrag() {
    }
    
    @Override
    public boolean onBackPressed() {
        return true;
    }
    
    public static FragmentSearchIndexDrag newInstance(String param1, String param2) {
        FragmentSearchIndexDrag fragment = new FragmentSearchIndexDrag();
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_drag, container, false);
        
        listViewDrug = (ListView) layout.findViewById(R.id.listViewDrug);
        inputSearch = (EditText) layout.findViewById(R.id.DrugFullName);
        imgSearch = (ImageButton) layout.findViewById(R.id.imgSearch);
        
        AppCompatImageButton appCompatImageButtonBackIcon =
                (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonBackIcon);
        // Tapping the back icon pops the top entry off the fragment manager's back stack.
        appCompatImageButtonBackIcon.setOnClickListener((View.OnClickListener) view -> getFragmentManager().popBackStack());
        
        inputSearch.clearFocus();
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the adapter resets the paging offset to zero, because ListDataBound
                // takes the item count as the start index.
                if (DrugObjectsAdapter != null) {
                    DrugObjectsAdapter.clear();
                }
                // A page still loading for the old text is dropped so the new query can start.
                if (fetchTask != null) {
                    fetchTask.cancel(false);
                }
                // After cancel(false), AsyncTask does not call onPostExecute for the old task, so
                // responseListener would never clear the flag; it is cleared here so the next call
                // can start.
                isFetchData = false;
                
                ListDataBound(s.toString());
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the list and asks for the first page of the current text; if a fetch is
                // already running, ListDataBound ignores this call.
                if (DrugObjectsAdapter != null) {
                    DrugObjectsAdapter.clear();
                }
                ListDataBound(inputSearch.getText().toString());
                
                inputSearch.clearFocus();
                listViewDrug.setFocusable(true);
            }
        });
        
        // A previous instance may have left items in the shared static adapter; they are dropped
        // before it is replaced.
        if (DrugObjectsAdapter != null) {
            DrugObjectsAdapter.clear();
        }
        
        listProgress = new ProgressBar(getContext());
        // The progress bar stays as the list footer until an empty page arrives; it is added
        // before setAdapter, which ListView required on older Android versions.
        listViewDrug.addFooterView(listProgress);
        ArrayList<structDrug> DrugObjects = new ArrayList();
        // Tapping a row opens the drug profile screen with a slide animation and passes the row's
        // database id as the "id" extra.
        DrugObjectsAdapter = new AdapterDrug(getContext(), DrugObjects, new AdapterListener.OnClick() {
            @Override
            @RequiresApi(api = 16)
            public void onClick(Object object) {
                structDrug drug = (structDrug) object;
                
                Intent intent = new Intent(getActivity(), ActivityProfileDrug.class);
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(),
                        R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                
                intent.putExtra("id", drug.rowId);
                startActivity(intent, bndlanimation);
            }
        });
        listViewDrug.setAdapter(DrugObjectsAdapter);
        // When LazyLoader calls loadMore, the next page for the current text is requested; with 20
        // items shown, the query uses offset 20.
        listViewDrug.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ListDataBound(inputSearch.getText().toString());
            }
        });
        DrugObjectsAdapter.notifyDataSetChanged();
        
        // Loads the first page with no filter, which is all drugs ordered by caption.
        ListDataBound("");
        HellperUI.ChangFonts(layout);
        return layout;
        
      
    }
    
    /**
     * Always returns an empty string; the work is the side effect of starting a fetch.
     */
    @NonNull
    public String ListDataBound(String inputSearch) {
        // Only one fetch runs at a time. The flag is set here and cleared in responseListener,
        // or when a text change drops the running fetch, so other calls made while a page is
        // loading do nothing.
        if (!isFetchData) {
            isFetchData = true;
            // Example: after two full pages the adapter holds 20 items, so this fetch asks for
            // rows 20 to 29.
            int startIndex = DrugObjectsAdapter.getCount();
            fetchTask = new FetchData(startIndex, inputSearch, responseListener);
            fetchTask.execute();
        }
        return "";
    }
    
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null when the host does not implement the interface, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    
    /**
     * Loads one page of up to ten drugs off the main thread; the search text and start index are
     * fixed at construction, and the execute arguments are not used.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structDrug>> {
        int startIndex;
        String inputSearch;
        ResponseListener responseListener;
        
        public FetchData(int start, String inputSearch, ResponseListener responseListener) {
            this.startIndex = start;
            this.inputSearch = inputSearch;
            this.responseListener = responseListener;
        }
        
        @Override
        protected void onPostExecute(ArrayList<structDrug> structDrugs) {
            // Runs on the main thread, and only for a task that was not cancelled, handing the
            // page to the fragment's listener.
            responseListener.onResponce(structDrugs);
        }
        
        @Override
        protected ArrayList<structDrug> doInBackground(String... strings) {
            // Each run opens a new DAO session.
            drugDao hBDao = DbContext.newSession().getDrugDao();
            QueryBuilder<drug> qb = hBDao.queryBuilder();
            // Normalize Arabic yeh and kaf to their Persian forms
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            // Non-empty text is matched as a substring of either the caption or the name; both
            // branches sort by caption, so offsets mean the same rows from page to page.
            if (!inputSearch.equals("")) {
                qb.where(qb.or(drugDao.Properties.DrugCaption.like("%" + inputSearch + "%"),
                        drugDao.Properties.DrugName.like("%" + inputSearch + "%"))).orderAsc(drugDao.Properties.DrugCaption).build();
            } else {
                qb.orderAsc(drugDao.Properties.DrugCaption).build();
            }
            // Ten rows per page starting at startIndex; an empty result makes the listener remove
            // the footer.
            List<drug> page = qb.offset(startIndex).limit(10).list();
            int i = 0;
            ArrayList<structDrug> DrugObjects = new ArrayList();
            
            for (Iterator obj = page.iterator(); obj.hasNext(); ) {
                if (obj.hasNext()) {
                    drug row = (drug) obj.next();
                    structDrug item = new structDrug();
                    // DrugId is the position within this page, 0 to 9, not within the whole list;
                    // rowId carries the database id used to open the profile.
                    item.DrugId = i;
                    item.DrugGId = row.getDrugGuid();
                    item.caption = row.getDrugCaption();
                    item.rowId = row.getId();
                    item.summary = row.getDrugName();
                    DrugObjects.add(item);
                    
                    ++i;
                }
            }
            
            return DrugObjects;
        }
    }
    
    private interface ResponseListener {
        public void onResponce(ArrayList<structDrug> responceItems);
    }
    
    /**
     * Created as a field initializer, so it exists before onCreateView can start any fetch.
     */
    ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponce(ArrayList<structDrug> responceItems) {
            DrugObjectsAdapter.addAll(responceItems);
            DrugObjectsAdapter.notifyDataSetChanged();
            // An empty page means no more rows for this query, so the loading footer is taken off
            // the list.
            if (responceItems.isEmpty()) {
                listViewDrug.removeFooterView(listProgress);
            }
            isFetchData = false;
        }
    };
}
