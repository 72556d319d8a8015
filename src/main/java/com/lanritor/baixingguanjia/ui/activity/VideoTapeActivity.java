/*
 * Lets the user pick a video through the system content picker and returns its file path to the
 * caller in the "videoUrl" extra with RESULT_OK. The pick button starts the picker;
 * onActivityResult turns the returned content Uri into a path and finishes, or stays open with a
 * toast when no path comes back.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.utils.FilePathUtils;

/**
 * Recording a video, a stand-in for the camera: the user picks a video on the device, and its
 * file path goes back in "videoUrl".
 */
public class VideoTapeActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult; a result under any
     * other code is ignored there.
     */
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tape);
        ((TextView) findViewById(R.id.title)).setText(R.string.video_tape);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("video/*");
                startActivityForResult(pick, PICK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request's result or an empty result leaves this screen open
        // with nothing returned.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = FilePathUtils.getPath(this, data.getData());
        if (path == null) {
            showToast(R.string.video_unreadable);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("videoUrl", path));
        finish();
    }
}
