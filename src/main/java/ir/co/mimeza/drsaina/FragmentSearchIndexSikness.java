/*
 * Shows a paged, searchable list of sickness records read from the local greenDAO database.
 * onCreateView builds the list with a progress footer and an AdapterSikness, loads the first page,
 * and installs a LazyLoader scroll listener that asks for more pages. Each text change clears the
 * adapter and restarts paging with the new term. ListDataBound starts a FetchData task that
 * queries 10 rows at an offset equal to the adapter's current count. Its result reaches
 * responseListener on the UI thread, which appends the rows and clears the shared isFetchData
 * flag. Tapping a row opens ActivityProfileSikness with that row's id.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.ListView;
import android.widget.ProgressBar;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.ActivityProfileSikness;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoader;
import ir.co.mimeza.drsaina.adapter.AdapterSikness;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSikness;
import ir.co.mimeza.drsaina.model.sikness;
import ir.co.mimeza.drsaina.model.siknessDao;
import ir.co.mimeza.drsaina.struct.structSikness;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentSearchIndexSikness extends BaseFragment {

    private OnFragmentInteractionListener mListener;

    ListView listViewSikness;
    ProgressBar listProgress;
    EditText inputSearch;
    ArrayAdapter SiknessObjectsAdapter;
    /**
     * Set when a FetchData starts and cleared in responseListener or when the search text changes,
     * so scroll events that arrive while a page is loading start no second query.
     */
    boolean isFetchData = false;
    private FetchData fetchTask;


    /**
     * Runs on the UI thread through FetchData.onPostExecute. An empty page is taken as the end of
     * the data, so the progress footer is removed; a short but non-empty page keeps it, and the
     * next scroll asks again.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structSikness> responceItems) {
            SiknessObjectsAdapter.addAll(responceItems);
            SiknessObjectsAdapter.notifyDataSetChanged();
            if (responceItems.isEmpty())
                listViewSikness.removeFooterView(listProgress);
            isFetchData = false;
        }
    };

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public static FragmentSearchIndexSikness newInstance(String param1, String param2) {
        FragmentSearchIndexSikness fragment = new FragmentSearchIndexSikness();

        return fragment;
    }

    public FragmentSearchIndexSikness() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_sikness, container, false);

        AppCompatImageButton appCompatImageButtonBackIcon = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonBackIcon);
        // Replaces the main container with FragmentSearchIndex and adds the change to the back
        // stack, so Back returns to this screen; the transaction is kept in the shared
        // General.fragmentTransaction field.
        appCompatImageButtonBackIcon.setOnClickListener(view -> {
            General.fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            General.fragmentTransaction.replace(R.id.fragmentMain, new FragmentSearchIndex(), "FragmentSearchIndex");
            General.fragmentTransaction.addToBackStack(null);
            General.fragmentTransaction.commit();
        });

        listViewSikness = (ListView) layout.findViewById(R.id.listViewSikness);
        inputSearch = (EditText) layout.findViewById(R.id.SiknessFullName);
        inputSearch.clearFocus();
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // cancel(false) lets a running query finish, but AsyncTask then calls onCancelled
                // instead of onPostExecute, so a stale page is never appended to the cleared list.
                if (fetchTask != null)
                    fetchTask.cancel(false);
                // The cancelled task never reaches responseListener to reset the flag, so without
                // this line ListDataBound would start no further fetch.
                isFetchData = false;
                // Emptying the adapter makes getCount() zero, so the next fetch starts again at
                // offset 0.
                if (SiknessObjectsAdapter != null)
                    SiknessObjectsAdapter.clear();
                listViewSikness.setAdapter(SiknessObjectsAdapter);
                // Replaces the initial listener, which always searched with an empty term, so
                // later pages keep filtering by the text currently typed.
                listViewSikness.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (inputSearch != null) {
                            String str = inputSearch.getText().toString();
                            ListDataBound(str, -1, -1);
                        }
                    }
                });
                ListDataBound(cs.toString(), -1, -1);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // On a recreated view, the previous adapter is emptied before it is replaced.
        if (SiknessObjectsAdapter != null)
            SiknessObjectsAdapter.clear();
        // The footer is added before setAdapter, which older ListView versions require.
        listProgress = new ProgressBar(getContext());
        listViewSikness.addFooterView(listProgress);
        ArrayList<structSikness> SiknessObjects = new ArrayList<>();
        SiknessObjectsAdapter = new AdapterSikness(getContext(), SiknessObjects, new IAdapterSikness() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(Object object) {
                // The adapter must pass the row id as a Long, because the object is unboxed to a
                // long here; any other type throws ClassCastException.
                long skinessId = (long) object;
                Intent intent = new Intent(getActivity(), ActivityProfileSikness.class);
                // ActivityOptions.makeCustomAnimation needs API 16, hence the JELLY_BEAN
                // requirement on this method.
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                                R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("id", skinessId);
                startActivity(intent, bndlanimation);
            }
        });
        listViewSikness.setAdapter(SiknessObjectsAdapter);
        listViewSikness.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ListDataBound("", -1, -1);
            }
        });
        SiknessObjectsAdapter.notifyDataSetChanged();
        // Loads the first page with no filter, ordered by caption.
        ListDataBound("", -1, -1);
        HellperUI.ChangFonts(layout);
        return layout;
    }

    @NonNull
    public String ListDataBound(String inputSearch, int SiknessCategotyId, int SiknessSpecialityID) {
        if (!isFetchData) {
            isFetchData = true;
            int startIndex = SiknessObjectsAdapter.getCount();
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
     * Runs one page query on a background thread and hands the rows to the listener on the UI
     * thread.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structSikness>> {
        private int startIndex;
        private String inputSearch = "";
        ResponseListener responseListener;

        public FetchData(int startIndex, String inputSearch, ResponseListener responceListener) {
            this.startIndex = startIndex;
            this.inputSearch = inputSearch;
            this.responseListener = responceListener;
        }

        @Override
        protected void onPostExecute(ArrayList<structSikness> newItems) {
            responseListener.onResponse(newItems);
        }

        @Override
        protected ArrayList<structSikness> doInBackground(String... strings) {
            // Each query opens a new DAO session.
            siknessDao hBDao = DbContext.newSession().getSiknessDao();
            QueryBuilder qb = hBDao.queryBuilder();
            // normalize Arabic Yeh and Kaf to their Persian forms
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            // An empty or whitespace-only term lists every row; otherwise a row matches if the
            // term appears anywhere in its caption, comment or English caption.
            if (!inputSearch.equals("")) {
                qb.where(qb.or(siknessDao.Properties.SiknessCaption.like("%" + inputSearch + "%")
                        , siknessDao.Properties.SiknessComment.like("%" + inputSearch + "%")
                        , siknessDao.Properties.SiknessCaptionEnglish.like("%" + inputSearch + "%")))
                        .orderAsc(siknessDao.Properties.SiknessCaption).build();
            } else {
                qb.orderAsc(siknessDao.Properties.SiknessCaption).build();
            }
            // Takes at most 10 rows starting at startIndex; for example, startIndex 10 returns
            // rows 11 to 20 in caption order.
            List page = qb.offset(startIndex).limit(10).list();
            ArrayList<structSikness> SiknessObjects = new ArrayList<>();
            // Only the caption and id of each row are copied into the list items.
            for (Iterator<sikness> obj = page.iterator(); obj.hasNext(); ) {
                if (obj.hasNext()) {
                    sikness row = obj.next();
                    structSikness item = new structSikness();
                    item.caption = row.getSiknessCaption();
                    item.rowId = row.getId();
                    SiknessObjects.add(item);
                }
            }
            return SiknessObjects;
        }
    }

    private interface ResponseListener {
        void onResponse(ArrayList<structSikness> responseItems);
    }

}
