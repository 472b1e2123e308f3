/*
 * Shows a doctor's HTML profile text and, when a video address is supplied, an inline video
 * player. newInstance packs the doctor id, text and video address into the arguments, onCreate
 * copies them into fields, and onViewCreated binds the views, renders the text and calls
 * runVideoView only for a non-empty video address. The play button stays hidden and the loading
 * indicator spins until the player reports that the video is prepared.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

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

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;

public class FragmentInfoDoctor extends Fragment {
    String doctorId;
    String doctorInfo;
    String doctorVideo;

    /**
     * Arguments are attached only when userid is non-null; otherwise all three fields stay null,
     * the media area is hidden and no video is loaded.
     */
    public static FragmentInfoDoctor newInstance(String userid, String doctorInfo, String doctorVideo) {
        FragmentInfoDoctor fragmentFirst = new FragmentInfoDoctor();
        if (userid != null) {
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
        // Values are read only when doctorId is present, matching newInstance, which writes all
        // three keys together or none at all.
        if (getArguments() != null && getArguments().containsKey("doctorId")) {
            this.doctorId = getArguments().getString("doctorId");
            this.doctorInfo = getArguments().getString("doctorInfo");
            this.doctorVideo = getArguments().getString("doctorVideo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_info_doctor, container, false);
        return view;
    }

    RelativeLayout rootMedia;
    TextView txtInfoDoctor;
    VideoView videoView;
    ImageButton btnPlay;
    AVLoadingIndicatorView avi;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootMedia = view.findViewById(R.id.rootMedia);
        txtInfoDoctor = view.findViewById(R.id.txtInfoDoctor);
        videoView = view.findViewById(R.id.videoView1);
        avi = view.findViewById(R.id.avi);
        btnPlay = view.findViewById(R.id.mBtnPlay);
        // Hidden until the prepared callback in runVideoView shows it, so play cannot be pressed
        // before the video is ready.
        btnPlay.setVisibility(View.GONE);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();

            }
        });

        // An empty string counts the same as a missing address, so the media area is hidden in
        // both cases.
        if (doctorVideo != null && !doctorVideo.equals("")) {
            rootMedia.setVisibility(View.VISIBLE);
            runVideoView(doctorVideo);
        } else {
            rootMedia.setVisibility(View.GONE);
        }
        txtInfoDoctor.setText(Html.fromHtml("" + doctorInfo));
        txtInfoDoctor.setTypeface(General.typefaceLight);

    }

    MediaPlayer mediaPlayer;

    /**
     * Must run after onViewCreated has bound avi, videoView and btnPlay. The prepared listener
     * keeps the MediaPlayer and swaps the indicator for the play button, tapping the video toggles
     * between pause and play, and a MediaController supplies the standard transport controls.
     */
    public void runVideoView(String uri) {
        avi.show();
        videoView.setVideoURI(Uri.parse(uri));

        // Draws the video surface above the window so other views in the layout do not cover it.
        videoView.setZOrderOnTop(true);
        ProgressBar pb = new ProgressBar(getContext());
        pb.setIndeterminate(true);
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            avi.hide();
            btnPlay.setVisibility(View.VISIBLE);
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });

        MediaController mediaController = new MediaController(getContext());
        videoView.setMediaController(mediaController);
        videoView.requestFocus();


    }


}
