/*
 * Plays one camera stream full-screen with ExoPlayer. goTo packs the stream URL and a title into
 * the launch intent. initViews reads them, sets the header and builds the player. The lifecycle
 * methods then pause, resume and release that player. The player is created once in initViewPay,
 * and onStop and onDestroy use it without checks, so initViewPay must have run before them.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.example.shimaostaff.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class LiveCameraPlayActivity extends BaseActivity {

    @BindView(R.id.head_view)
    RelativeLayout headView;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private String spUrl;
    private String title;
    private boolean resumeOnStart;

    /**
     * The extra keys must match those read in initViews; a null title leaves the header's layout
     * text.
     */
    public static void goTo(Context context, String spUrl, String title) {
        Intent intent = new Intent(context, LiveCameraPlayActivity.class);
        intent.putExtra("spUrl", spUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_live_camera_play;
    }


    @Override
    protected void initViews() {
        // Lets the screen follow the sensor into any orientation, so the video can be watched in
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        spUrl = getIntent().getStringExtra("spUrl");
        title = getIntent().getStringExtra("title");
        playerView = findViewById(R.id.video_view);
        RelativeLayout backParent = findViewById(R.id.backParent);
        backParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView m_headerTitle = (TextView) findViewById(R.id.headerTitle);
        initViewPay();
        if(title != null){
            m_headerTitle.setText(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback restarts only if it was running when the activity stopped, so a stream the user
        // paused stays paused.
        if (resumeOnStart) {
            player.setPlayWhenReady(true);
            resumeOnStart = false;
        }
    }

    @Override
    protected void onStop() {
        // Saves whether playback was wanted before pausing it. The order matters: reading after
        // setPlayWhenReady(false) would always give false.
        resumeOnStart = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the activity goes away, and the field is
        // nulled so the released instance is not used again.
        player.stop();
        player.release();
        player = null;
        super.onDestroy();
    }

    private void initViewPay() {
        player = ExoPlayerFactory.newSimpleInstance(LiveCameraPlayActivity.this);
        Uri videoUri = Uri.parse(spUrl);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(LiveCameraPlayActivity.this, Util.getUserAgent(LiveCameraPlayActivity.this, "applicationName"));
        // The URL is opened as an extractor source, which reads a progressive media stream.
        // prepare starts loading it, and setPlayWhenReady(true) starts playback once enough is
        // buffered.
        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(videoUri);
        playerView.setPlayer(player);
        player.prepare(extractorMediaSource);
        player.setPlayWhenReady(true);
    }
}
