/*
 * Shows a two-column grid of health categories for the selected province and opens the matching
 * screen when a tile is tapped. The province id lives in the shared General.provinceSelectedId.
 * onCreateView gives it a default, shows its caption and calls selectCitybyid. selectCitybyid maps
 * the id to a city key, and LoadAnalistData then queries the stored counterObject rows for that
 * key and rebuilds the grid adapter. Tapping the caption opens a full-screen searchable picker; a
 * selection there rewrites the shared id and reloads the grid. The menu callback given to
 * newInstance travels in the fragment arguments and is read back in onCreate.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic.FragmentClinic;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation.FragmentExperimentation;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal.FragmentTraditionalHerbal;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals.FragmentHosbital;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging.FragmentImaging;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory.FragmentLaboratory;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy.FragmentPharmacy;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.FragmentSikness;
import ir.co.mimeza.drsaina.adapter.AdapterProvince;
import ir.co.mimeza.drsaina.adapter.AdapterSearchIndex;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProvince;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSearchIndex;
import ir.co.mimeza.drsaina.model.counterObject;
import ir.co.mimeza.drsaina.model.counterObjectDao;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structSearchIndex;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Search index screen listing health categories for the selected province.
 * Use the {@link FragmentSearchIndex#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSearchIndex extends BaseFragment {


    /**
     * Grid of category tiles. Each LoadAnalistData call gives it a new adapter and a new layout
     * manager.
     */
    private RecyclerView recyclerViewSearchIcons;
    /**
     * Set only when the host context implements OnFragmentInteractionListener, and cleared on
     * detach.
     */
    private OnFragmentInteractionListener mListener;
    private ViewGroup layout;

    public FragmentSearchIndex() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param iFragmentMenu callback used to open the menu.
     * @return A new instance of fragment FragmentSearchIndex.
     */
    public static FragmentSearchIndex newInstance(IFragmentMenu iFragmentMenu) {
        // The callback must be Parcelable to go into the arguments Bundle, which lets it come back
        // when the fragment is recreated from saved state.
        FragmentSearchIndex fragment = new FragmentSearchIndex();
        Bundle args = new Bundle();
        args.putParcelable("iFragmentMenu", iFragmentMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or without the key, iFragmentMenu is left as it was.
        if (getArguments() != null) {
            if (getArguments().containsKey("iFragmentMenu"))
                iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStte) {
        // The root view is kept in a field so the picker and the grid code can look up views
        // inside it.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index, container, false);
        recyclerViewSearchIcons = (RecyclerView) layout.findViewById(R.id.recyclerViewSearchIcons);
        // The host must be an ActivityIndex; any other activity makes this cast throw.
        ActivityIndex activityIndex = (ActivityIndex) getActivity();
        activityIndex.footer_menu.setVisibility(View.VISIBLE);
        // The profile button acts only through the callback passed to newInstance, and does
        // nothing when that callback is null.
        AppCompatImageButton AppCompatImageButtonProfileMenu = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonProfileMenu);
        AppCompatImageButtonProfileMenu.setOnClickListener(view ->
        {
            if (iFragmentMenu != null)
                iFragmentMenu.onOpenMenu();

        });

        // An unset id of -1 falls back to 8, which selectCitybyid maps to the tehran key, so a
        // first open loads those categories.
        if (General.provinceSelectedId == -1)
            General.provinceSelectedId = 8;
        selectCitybyid();
        TextView txtProvince = (TextView) layout.findViewById(R.id.txtProvince);
        SpinnerDataRow city;
        // The caption comes from using the id as a CityList index; for example, id 8 reads
        // CityList.get(8). This requires list positions to match province ids.
        if (General.provinceSelectedId == -1)
            city = General.CityList.get(0);
        else
            city = General.CityList.get(General.provinceSelectedId);
        txtProvince.setText(city.getDdlCaption());
        txtProvince.setOnClickListener(view ->{
            // A new picker dialog is built on every tap. It fills the screen, has no margins, and
            // fades in and out at the center.
            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_province))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0,0,0,0).setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center).setGravity(Gravity.CENTER).create();
            // Views are looked up inside the dialog's content holder, which is the popup_province
            // layout.
            View dialogHolderView = dialog.getHolderView();
            RecyclerView ryProvince =(RecyclerView)dialogHolderView.findViewById(R.id.ryProvince);
            TextInputEditText inputSearch =(TextInputEditText)dialogHolderView.findViewById(R.id.searchinput);
            LinearLayoutManager lyManagerProvicne = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            // The adapter is given a copy of CityList, so changes it makes to its own list leave
            // the shared list intact.
            AdapterProvince adapterProvince = new AdapterProvince(getContext(), new ArrayList<>(General.CityList), new IAdapterProvince() {
                @Override
                public void onItemClick(Object object) {
                    // A selection stores the row's DdlID as the shared province id, not its list
                    // position. It then updates the caption, reloads the grid for that id and
                    // closes the picker.
                    SpinnerDataRow province = (SpinnerDataRow)object;
                    General.provinceSelectedId = province.getDdlID();
                    txtProvince.setText(province.getDdlCaption());
                    selectCitybyid();
                    dialog.dismiss();
                }
            });
            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);
            // Only onTextChanged does any work; the other two callbacks are empty.
            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Re-filters the full CityList on every change using a case-sensitive
                    // substring match on the caption.
                    List<SpinnerDataRow> temp = new ArrayList<SpinnerDataRow>();
                    for (SpinnerDataRow item : General.CityList) {
                        if (item.getDdlCaption().contains(inputSearch.getText().toString()))
                        {
                            temp.add(item);
                        }
                    }
                    if (adapterProvince != null) {
                        // clear runs before AddOder, so the matches are added to an emptied
                        // adapter.
                        adapterProvince.clear();
                    }
                    adapterProvince.AddOder(temp);
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.show();
        });
        return layout;
    }


    /**
     * Maps province ids 1 to 31 to fixed city keys and loads that key's categories. Any other id,
     * such as a DdlID outside that range, matches no case and leaves the grid as it was.
     */
    public void selectCitybyid() {
        switch (General.provinceSelectedId) {
            case 1:
                LoadAnalistData("AShargi");
                break;
            case 2:
                LoadAnalistData("AGharbi");
                break;
            case 3:
                LoadAnalistData("ardebil");
                break;
            case 4:
                LoadAnalistData("esfehan");
                break;
            case 5:
                LoadAnalistData("alborz");
                break;
            case 6:
                LoadAnalistData("elam");
                break;
            case 7:
                LoadAnalistData("bosher");
                break;
            // Id 8 is also the default that onCreateView picks for an unset province.
            case 8:
                LoadAnalistData("tehran");
                break;
            case 9:
                LoadAnalistData("bakhtiyare");
                break;
            case 10:
                LoadAnalistData("khorasanjoonobi");
                break;
            case 11:
                LoadAnalistData("khorasanrazavi");
                break;
            case 12:
                LoadAnalistData("khorasanshomali");
                break;
            case 13:
                LoadAnalistData("khozastan");
                break;
            case 14:
                LoadAnalistData("zanjan");
                break;
            case 15:
                LoadAnalistData("semnan");
                break;
            case 16:
                LoadAnalistData("sistan");
                break;
            case 17:
                LoadAnalistData("fars");
                break;
            case 18:
                LoadAnalistData("ghazvin");
                break;
            case 19:
                LoadAnalistData("ghom");
                break;
            case 20:
                LoadAnalistData("kordestan");
                break;
            case 21:
                LoadAnalistData("kerman");
                break;
            case 22:
                LoadAnalistData("kermanshah");
                break;
            case 23:
                LoadAnalistData("kohkiloye");
                break;
            case 24:
                LoadAnalistData("golestan");
                break;
            case 25:
                LoadAnalistData("gilan");
                break;
            case 26:
                LoadAnalistData("lorestan");
                break;
            case 27:
                LoadAnalistData("mazandaran");
                break;
            case 28:
                LoadAnalistData("markazi");
                break;
            case 29:
                LoadAnalistData("hormozgan");
                break;
            case 30:
                LoadAnalistData("hamedan");
                break;
            case 31:
                LoadAnalistData("yazd");
                break;
            default:
                break;
        }
    }


    /**
     * Opens a new DAO session and selects every counterObject whose CityName equals cityName. It
     * copies each row's caption, name and count into a structSearchIndex, in the order the query
     * returns them. A key with no rows gives an empty grid, and the new adapter replaces any
     * earlier one.
     */
    private void LoadAnalistData(String cityName) {

        counterObjectDao counterDao = DbContext.newSession().getCounterObjectDao();
        counterDao.count();
        QueryBuilder<counterObject> qbinputSearch = counterDao.queryBuilder();
        List<counterObject> counterObjectList = qbinputSearch.where(counterObjectDao.Properties.CityName.eq(cityName)).build().list();
        List<structSearchIndex> structSearchIndex1 = new ArrayList<>();
        for (counterObject item : counterObjectList) {
            structSearchIndex TraditionalMedicine = new structSearchIndex();
            TraditionalMedicine.caption = item.getObjectCaption();
            TraditionalMedicine.name = item.getObjectName();
            TraditionalMedicine.counter = item.getCount();
            structSearchIndex1.add(TraditionalMedicine);
        }

        // Tapping a tile swaps the fragmentLayout container for a screen chosen by the tile's
        // name. Slide animations play both when the screen enters and when it is popped.
        AdapterSearchIndex adapterSearchIndex = new AdapterSearchIndex(getContext(), structSearchIndex1, new IAdapterSearchIndex() {
            @Override
            public void onClick(Object object) {
                structSearchIndex ind = (structSearchIndex) object;
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                        R.anim.fragment_slide_left_exit,
                        R.anim.fragment_slide_right_enter,
                        R.anim.fragment_slide_right_exit);

                // A string switch compares with equals, so a name must match exactly, including
                // case.
                switch (ind.name) {
                    case "Remedial_Clinic":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentClinic(), "FragmentClinic");
                        break;
                    case "Remedial_Hosbital":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentHosbital(), "FragmentClinic");
                        break;
                    case "Center_Imaging":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentImaging(), "FragmentSearchIndexImaging");
                        break;
                    case "Center_Laboratory":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentLaboratory(), "FragmentSearchIndexLaboratory");
                        break;
                    case "Center_Experimentation":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentExperimentation(), "FragmentExperimentation");
                        break;
                    case "Remedy_Pharmacy":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentPharmacy(), "FragmentSearchIndexPharmacy");
                        break;
                    // No fragment is replaced here, so the transaction is left uncommitted.
                    case "Remedy_Drug":
                        return;
                    case "Sikness":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentSikness(), "FragmentSikness");
                        break;
                    case "Traditional_Herbal":
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentTraditionalHerbal(), "FragmentTraditionalHerbal");
                        break;
                    // Any other name opens the hospital screen.
                    default:
                        fragmentTransaction.replace(R.id.fragmentLayout, new FragmentHosbital(), "FragmentClinic");

                }
                // The transaction is added to the back stack, so Back returns to this grid.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        // Two spans; the second argument, 1, is the library's VERTICAL orientation, so tiles fill
        // two columns and scroll vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.recyclerViewSearchIcons.setLayoutManager(gridLayoutManager);
        this.recyclerViewSearchIcons.setItemAnimator(new SlideInUpAnimator());
        this.recyclerViewSearchIcons.setAdapter(adapterSearchIndex);
    }

    /**
     * Forwards the Uri to the host only if the host registered as a listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement the interface are still accepted; mListener then stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        mListener = null;
    }

    /**
     * Optional callback for activities hosting this fragment to receive
     * interaction events.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
