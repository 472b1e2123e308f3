/*
 * Shows one stored notification in full. onCreate reads the "notiId" extra, queries the
 * notifications whose lead equals it, and fills the caption, the HTML-rendered text and the photo
 * from each match. If several rows match, the same views are overwritten each time, so the last
 * row's values remain. The close button finishes the activity whether or not any row was found.
 */
package ir.co.mimeza.drsaina.notification;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.squareup.picasso.Picasso;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.notificationsMessage;
import ir.co.mimeza.drsaina.model.notificationsMessageDao;

import java.util.List;

public class ActivityNotificationContentView extends BaseActivity {

    private ImageView mNetworkImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_content_view);

        Bundle parameter = getIntent().getExtras();
        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> finish());
        // Without extras only the close button is wired, and the views keep their layout defaults.
        if (parameter != null) {
            String notiId = parameter.getString("notiId");
            notificationsMessageDao daoExist = DbContext.newSession().getNotificationsMessageDao();
            QueryBuilder<notificationsMessage> NMQueryBuilder = daoExist.queryBuilder();
            // The list may be empty, and then the loop body never runs and nothing on screen
            // changes.
            List<notificationsMessage> list = NMQueryBuilder.where(notificationsMessageDao.Properties.NotificationLead.eq(notiId)).list();
            for (notificationsMessage nt : list) {
                TextView txtNotificationCaption = (TextView) findViewById(R.id.txtNotificationCaption);
                TextView txtNotificationText = (TextView) findViewById(R.id.txtNotificationText);
                // The field is typed as a plain ImageView although it holds the NetworkImageView,
                // because Picasso loads into it through the ImageView type.
                mNetworkImageView = (NetworkImageView) findViewById(R.id.networkImageView);
                String url = nt.getNotificationPhoto();
                // A null photo URL skips loading, so the image keeps its layout default; a load
                // that fails shows the profile mipmap instead.
                if (url != null) {
                    Picasso
                            .get()
                            .load(url)
                            .error(R.mipmap.ic_docter_profile)
                            .into(mNetworkImageView);
                }
                txtNotificationCaption.setText(nt.getNotificationCaption());
                // Html.fromHtml turns the stored markup into a styled Spanned, so tags render as
                // formatting rather than as literal text.
                Spanned sp = Html.fromHtml(nt.getNotificationText());
                txtNotificationText.setText(sp);
            }

        }

    }

}
