package com.lanritor.baixingguanjia.base;

import com.lanritor.baixingguanjia.R;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request's listener that hands its reply to answer(): the screen's loading dialog shows
 * while it runs, and a failed request or a reply that isn't as expected says "服务器连接失败".
 */
public abstract class ReplyListener implements OnResponseListener<JSONObject> {

    private final BaseActivity screen;

    protected ReplyListener(BaseActivity screen) {
        this.screen = screen;
    }

    protected abstract void answer(JSONObject reply) throws JSONException;

    @Override
    public void onStart(int what) {
        screen.showLoading();
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            answer(response.get());
        } catch (JSONException e) {
            screen.showToast(R.string.server_fail);
        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        screen.showToast(R.string.server_fail);
    }

    @Override
    public void onFinish(int what) {
        screen.hideLoading();
    }
}
