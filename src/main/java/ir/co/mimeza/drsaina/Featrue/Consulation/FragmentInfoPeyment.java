package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.os.Bundle;

/**
 * The doctor profile's "my last consultations" tab: the user's questions to this one doctor, listed
 * as FragmentQuestionList lists them.
 */
public class FragmentInfoPeyment extends FragmentQuestionList {

    public static FragmentInfoPeyment newInstance(String doctorGuid) {
        FragmentInfoPeyment fragmentFirst = new FragmentInfoPeyment();
        Bundle args = new Bundle();
        args.putString("doctorGuid", doctorGuid);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("doctorGuid")) {
            this.doctorGuid = getArguments().getString("doctorGuid");
        }
    }
}
