/*
 * Shows a doctor's HTML description and, when a video address is given, an inline video with a
 * loading indicator and a play button. newInstance packs the doctor id, info and video address
 * into the arguments, and onCreate copies them into fields. onCreateView binds the views with the
 * play button hidden, and onViewCreated wires playback and fills the text. runVideoView keeps the
 * indicator showing until the player reports it is prepared, then reveals the play button.
 */
package ir.co.mimeza.drsaina;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;

public class FragmentInfoDoctor extends Fragment {

    RelativeLayout rootMedia;
    TextView txtInfoDoctor;
    VideoView videoView;
    AVLoadingIndicatorView avi;
    ImageButton btnPlay;

    MediaPlayer mediaPlayer;

    //Parameter
    String doctorId;
    String doctorInfo;
    String doctorVideo;

    public static FragmentInfoDoctor newInstance(String userid, String doctorInfo, String doctorVideo) {
        FragmentInfoDoctor fragmentFirst = new FragmentInfoDoctor();
        // Info and video are stored only when userid is non-null, and onCreate reads them only if
        // doctorId is present.
        if (null != userid) {
            Bundle args = new Bundle();
            args.putString("doctorId", userid);
            args.putString("doctorInfo", doctorInfo);
            args.putString("doctorVideo", doctorVideo);
            fragmentFirst.setArguments(args);
        }
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("doctorId")) {
            doctorId = getArguments().getString("doctorId");
            doctorInfo = getArguments().getString("doctorInfo");
            doctorVideo = getArguments().getString("doctorVideo");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // btnPlay is bound in onCreateView, which the framework calls before onViewCreated.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });

        // A null or empty doctorVideo hides the media area and skips loading.
        if (doctorVideo != null && !doctorVideo.equals("")) {
            rootMedia.setVisibility(View.VISIBLE);
            runVideoView(doctorVideo);
        } else
            rootMedia.setVisibility(View.GONE);

        // Concatenating with an empty string turns a null doctorInfo into the text null instead of
        // passing null to fromHtml.
        txtInfoDoctor.setText(Html.fromHtml("" + doctorInfo));
        txtInfoDoctor.setTypeface(General.typefaceLight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_info_doctor, container, false);
        rootMedia = (RelativeLayout) view.findViewById(R.id.rootMedia);
        txtInfoDoctor = (TextView) view.findViewById(R.id.txtInfoDoctor);
        videoView = (VideoView) view.findViewById(R.id.videoView1);
        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        btnPlay = (ImageButton) view.findViewById(R.id.mBtnPlay);
        // Stays hidden until onPrepared confirms the video can play.
        btnPlay.setVisibility(View.GONE);

        return view;
    }

    /**
     * Parses uri as the video source. Playback starts only from the play button, a tap on the
     * video or the media controller.
     */
    public void runVideoView(String uri) {
        avi.show();

        Uri videoUri = Uri.parse(uri);
        videoView.setVideoURI(videoUri);
        // Draws the video surface above its window rather than behind it.
        videoView.setZOrderOnTop(true);
        ProgressBar pb = new ProgressBar(getContext());
        pb.setIndeterminate(true);

        // Runs once the source is ready: it keeps the player, hides the indicator and shows the
        // play button.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                avi.hide();
                btnPlay.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the video toggles between pause and play.
                if (videoView.isPlaying())
                    videoView.pause();
                else videoView.start();

            }
        });

        // Adds the standard play, pause and seek controls over the video.
        MediaController mediaController = new MediaController(getContext());
        videoView.setMediaController(mediaController);
        videoView.requestFocus();

    }
}
