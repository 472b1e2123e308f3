/*
 * Wraps a DialogPlus popup built from the popup_template layout and exposes setters for its two
 * buttons, its icon and two pairs of title texts. The constructor builds the dialog and caches the
 * child views. Every setter, show, dismiss and changeView then works on those cached views.
 * changeView selects which ViewFlipper child is displayed, which lets a caller switch between
 * pages of the same popup.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.R;

public class DialogPlusCustom {
    DialogPlus dialog;
    private Button btnYes, btnNo;
    private ViewFlipper viewFlipper;
    private TextView Title, SubTitle, TitleError, SubTitleError;
    private ImageView imgIcon;

    public DialogPlusCustom(Context context) {
        Build(context);
    }

    /**
     * Creates a centered dialog whose content is as tall as it needs and as wide as its parent,
     * with side margins of 15, top and bottom margins of 40, and fade animations. It then looks up
     * the views. Calling it again replaces the dialog and every cached view, so listeners and
     * texts set earlier no longer apply.
     */
    public void Build(Context context) {
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.popup_template))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(15, 40, 15, 40)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out_center)
                .setGravity(Gravity.CENTER)
                .create();
        // The holder view is the inflated popup_template, and each lookup below relies on that
        // layout containing the id.
        View view = dialog.getHolderView();
        imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
        btnNo = (Button) view.findViewById(R.id.btn_no);
        btnYes = (Button) view.findViewById(R.id.btn_yes);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        TitleError = (TextView) view.findViewById(R.id.txtTitle_error);
        SubTitleError = (TextView) view.findViewById(R.id.txtSubTitle_error);
        Title = (TextView) view.findViewById(R.id.txtTitle);
        SubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
    }

    /**
     * The click handler goes straight onto the cached button, replacing any earlier one, so the
     * caller decides whether a click also dismisses the dialog.
     */
    public void setOnclickButtonYes(View.OnClickListener onclickButtonYes) {
        btnYes.setOnClickListener(onclickButtonYes);
    }

    public void setOnclickButtonNo(View.OnClickListener onclickButtonNo) {
        btnNo.setOnClickListener(onclickButtonNo);
    }

    public void setTextButtonYes(String textButtonYes) {
        btnYes.setText(textButtonYes);
    }

    public void setTextButtonNo(String textButtonNo) {
        btnNo.setText(textButtonNo);
    }

    public void setTextTitle(String textTitle) {
        Title.setText(textTitle);
    }

    public void setTextSubTitle(String textSubTitle) {
        SubTitle.setText(textSubTitle);
    }

    public void setTextTitleError(String textTitle) {
        TitleError.setText(textTitle);
    }

    public void setTextSubTitleError(String textSubTitle) {
        SubTitleError.setText(textSubTitle);
    }

    public void setImageIcon(int resImg) {
        imgIcon.setImageResource(resImg);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {

        dialog.show();
    }

    /**
     * index is a zero-based ViewFlipper child position. setDisplayedChild wraps out-of-range
     * values, so an index past the end shows the first child and a negative index shows the last.
     */
    public void changeView(int index) {
        viewFlipper.setDisplayedChild(index);
    }


}
