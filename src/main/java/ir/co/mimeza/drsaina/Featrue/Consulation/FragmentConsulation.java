/*
 * Shows two tabbed pages, the user's questions and the list of consultants, in a ViewPager, and
 * drives the consultant page from toolbar search, voice input and a specialty filter dialog. Typed
 * queries, recognised speech, closing the search box and the filter's chosen category all end in
 * refreshConsulationList. That method pushes searchExpression into the consultant page, clears its
 * list and reloads it from the first page. The specialty list shown in the dialog is fetched once
 * in onViewCreated into groupObjects, and the dialog uses whatever list exists when it is opened.
 * setupViewPager must create the consultant fragment before any refresh, because refresh calls
 * that fragment directly.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConsulation extends BaseFragment {
    private FragmentConsultationList consultation;
    private ViewGroup layout;
    private CustomTabLayout tabLayout;
    private ViewPager viewpager;
    private IFragmentMenu iFragmentMenu;
    /**
     * Last submitted query; starts empty and is reset to empty when the search box closes, so a
     * refresh then loads the unfiltered list.
     */
    private String searchExpression = "";
    SearchView searchView;
    private AppCompatImageButton btnMenu;
    private FragmentQuestionList QuestionUser;
    private AppCompatImageButton btnFilter;
    /**
     * Stays null until the specialty request succeeds; it is replaced as a whole on each
     * successful response.
     */
    ArrayList<strutSpecialtiesTitle> groupObjects;
    /**
     * Specialty last tapped in the filter dialog; it survives closing the dialog, so reopening and
     * pressing filter reapplies the same category.
     */
    private strutSpecialtiesTitle currentSp;

    /**
     * The menu callback travels as a Parcelable argument rather than a constructor field, so it is
     * restored with the arguments when the fragment is recreated.
     */
    public static FragmentConsulation newInstance(IFragmentMenu param1) {
        FragmentConsulation fragment = new FragmentConsulation();
        Bundle args = new Bundle();
        args.putParcelable("iFragmentMenu", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu= getArguments().getParcelable("iFragmentMenu");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_consulation_v2, container, false);
        return layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar listeners read btnMenu only when they fire, which is after the field is assigned
        // a few lines below.
        initToolbar();

        tabLayout = (CustomTabLayout) layout.findViewById(R.id.tabs);
        viewpager = (ViewPager) layout.findViewById(R.id.viewpager);
        btnMenu = (AppCompatImageButton)layout.findViewById(R.id.AppCompatImageButtonProfileMenu);
        btnFilter = (AppCompatImageButton)layout.findViewById(R.id.AppCompatImageButtonFilter);
        btnMenu.setOnClickListener(view1 -> iFragmentMenu.onOpenMenu());
        viewpager.setOffscreenPageLimit(1);
        setupViewPager(viewpager);

        tabLayout.setupWithViewPager(viewpager);
        // Index 1 is the second page added in setupViewPager, the consultants, so that tab opens
        // first.
        viewpager.setCurrentItem(1);

        // Runs asynchronously; the filter button can be pressed before groupObjects is filled.
        LoadListDocterGroups();
        btnFilter.setOnClickListener(view12 -> {
            // The dialog and its list are built again on every tap, so each opening reflects the
            // current groupObjects and currentSp.
            final DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_filter_booked))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0,0,0,0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();

            View dialogHolderView = dialog.getHolderView();

            LinearLayoutManager layoutManagerGroup = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            Button btnfilter=(Button) dialogHolderView.findViewById(R.id.btnFilter);
          EditText ediSearchFilter=(EditText)dialogHolderView.findViewById(R.id.ediSearchFilter);
ediSearchFilter.addTextChangedListener(new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
});
            // Applies the selected category only if one was tapped; otherwise the consultant page
            // keeps its previous category id, and the list is reloaded in either case.
            btnfilter.setOnClickListener(view13 -> {
                if (currentSp != null) {
                    consultation.setCurrentCategoryId(currentSp.getCid());
                }
                refreshConsulationList();
                dialog.dismiss();
            });

            RecyclerView    listGroupTitle = (RecyclerView) dialogHolderView.findViewById(R.id.listTitle);

          // Tapping a row only records the selection; nothing is requested until the filter button
          // is pressed.
          AdapterSpecialtiesTitle adapterSpecialtiesTitle = new AdapterSpecialtiesTitle(getContext(), groupObjects, 1,
                    object -> {
                        strutSpecialtiesTitle item = (strutSpecialtiesTitle) object;
                        currentSp=item;
                    });
            listGroupTitle.setAdapter(adapterSpecialtiesTitle);
            listGroupTitle.setLayoutManager(layoutManagerGroup);
            dialog.show();
        });

    }
    /**
     * Page order fixes the indices used elsewhere: questions are page 0 and consultants page 1,
     * which refreshConsulationList switches to.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        new FragmentConsultationList();
        consultation=FragmentConsultationList.newInstance();
        new FragmentQuestionList();
        QuestionUser=FragmentQuestionList.newInstance();
        adapter.addFragment(QuestionUser,"پرسش های من");
        adapter.addFragment(consultation, "مشاوران");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the one passed in startVoiceInput.
        switch (requestCode) {
            // result of the voice search started in startVoiceInput()
            case 262: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Takes the first recognition result; submitting it with true fires
                    // onQueryTextSubmit, which stores it as searchExpression and reloads the list.
                    searchView.setQuery(result.get(0), true);
                }
                break;
            }
        }
    }
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Requests Persian ("fa") free-form recognition.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        // If no activity can handle speech recognition, the exception is caught and the tap has no
        // visible effect.
        try {
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException e) {
        }
    }
private void initToolbar() {
    AppCompatImageButton btnSearchVoice =  (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonMic);
    btnSearchVoice.setOnClickListener(view -> startVoiceInput());
    AppCompatTextView txtTitle= (AppCompatTextView) layout.findViewById(R.id.appComCaption);
    searchView = (SearchView) layout.findViewById(R.id.searchView);
    AppCompatImageButton btnSearch =  (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonSearch);
    // Reads the text currently in the search box, so the same refresh runs as on keyboard submit.
    btnSearch.setOnClickListener(view -> {
        searchExpression = searchView.getQuery() .toString();
        refreshConsulationList();
    });
    SearchView.SearchAutoComplete searchAutoComplete =  (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
    searchAutoComplete.setHintTextColor(Color.WHITE);
    searchAutoComplete.setTextColor(Color.WHITE);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchExpression = query;
                refreshConsulationList();
                // Returning false leaves the SearchView's default submit handling in place after
                // the list is refreshed.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The explicit search button is shown only while the query is non-empty.
                if(newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(() -> {
            btnSearchVoice.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
            btnMenu.setVisibility(View.VISIBLE);
            searchExpression = "";
            refreshConsulationList();
            // Returning false lets the SearchView collapse normally after the title and menu are
            // restored.
            return false;
        });
        searchView.setOnSearchClickListener(view -> {
            txtTitle.setVisibility(View.GONE);
            btnMenu.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
    }
    /**
     * Because the list is cleared before InternetCheck, the next page request is built with skip 0
     * and the current search text.
     */
    public void refreshConsulationList() {
        if(viewpager.getCurrentItem() != 1) {
            viewpager.setCurrentItem(1);
        }
        consultation.setSearchExpression(searchExpression);
        consultation.resetList();
        consultation.InternetCheck();
    }

    /**
     * Fetches specialty groups, mapping each element's "Cid" to the id and "Cc" to the name. A
     * JSON error stops parsing but keeps the groups read before it, and request errors leave
     * groupObjects unchanged.
     */
    public void LoadListDocterGroups() {
        String url = "http://api.clinic.example/Modules/mConsultation/Mobile/getDocterGroups.aspx";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
            groupObjects = new ArrayList<>();
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonobject = response.getJSONObject(i);

                    int cid = jsonobject.getInt("Cid");
                    String name = jsonobject.getString("Cc");

                    strutSpecialtiesTitle group = new strutSpecialtiesTitle();
                    group.setCid(cid);
                    group.setName(name);
                    groupObjects.add(group);
                }
            } catch (JSONException ignored) {
            }
        }, error -> {

        });
        // Volley policy: 6000 ms timeout, one retry, backoff multiplier 1, so the retry waits up
        // to 12000 ms.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1));
        RequestManager.getRequestQueue().add(jsonArrayRequest);
    }
}
