/*
 * One ListView serves all four levels. level indexes chosenIds and chosenNames; each tap stores
 * that row and then either moves down a level and reloads, or, at the community level, builds the
 * result and closes. ids and names are parallel lists that are refilled from each reply, and the
 * adapter wraps names itself, so clearing, refilling and then notifying shows the new level.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Qu;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.Shi;
import com.lanritor.baixingguanjia.entity.Xiaoqu;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing an area: a province, then its city, district and community (PUBLIC_DIQU). The
 * choice is kept in SP "MyTotalLinkage" (a Sheng holding the levels below it) and announced
 * with EventFlag("updateLocation"). With "isflag" "4" it picks a community for a form instead
 * (HousekeeperReleaseActivity): the Sheng goes to it as EventFlag("acFlag"), and SP is left alone.
 */
public class HomeAreaSearchRewriteActivity extends BaseActivity {

    /**
     * Request keys for levels 0 to 2; load sends only the first `level` of them. The community
     * level has no key because nothing is chosen below it.
     */
    private static final String[] KEYS = {"pro", "city", "dis"};

    private TextView path;
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * One slot each for province, city, district and community, filled at index `level` on each
     * tap.
     */
    private final String[] chosenIds = new String[4];
    private final String[] chosenNames = new String[4];
    /**
     * Ranges from 0 to 3; it starts at 0, so the first load sends no filters and lists provinces.
     */
    private int level;
    private String isflag;
    private ArrayAdapter<String> adapter;
    private RequestQueue queue;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without extras isflag stays null, which save treats as the ordinary location pick.
        isflag = extras == null ? null : extras.getString("isflag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_pick);
        ((TextView) findViewById(R.id.title)).setText(R.string.area_pick);
        path = (TextView) findViewById(R.id.area_path);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.area_list);
        // The adapter wraps the names list itself, so load refills that same list rather than
        // replacing it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        // The queue has to exist before load, which adds a request to it; onDestroy stops it.
        queue = NoHttp.newRequestQueue();
        load();
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    private void choose(int position) {
        // For example, at level 1 a tap on row 2 stores that city's id and name in slot 1; level
        // then becomes 2 and the district load sends pro and city.
        chosenIds[level] = ids.get(position);
        chosenNames[level] = names.get(position);
        // Level 3 is the community row, so this tap ends the pick.
        if (level == 3) {
            save();
            return;
        }
        level++;
        load();
    }

    /** Asks for the places of the current level under those chosen above. */
    private void load() {
        StringBuilder shown = new StringBuilder();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        // Names are sent, not ids. At level 2, for instance, pro=chosenNames[0] and
        // city=chosenNames[1] are sent, and the path shows the two names joined with no separator.
        for (int i = 0; i < level; i++) {
            request.add(KEYS[i], chosenNames[i]);
            shown.append(chosenNames[i]);
        }
        path.setText(shown.length() == 0 ? getString(R.string.area_pick_province) : shown);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // On a non-200 code the server's info is shown and the rows on screen stay as they
                // are.
                if (!reply.getString("code").equals("200")) {
                    showToast(reply.getString("info"));
                    return;
                }
                // The `level` read here is the field's value when the reply arrives. Community
                // rows come under "xiaoqu"; every other level's rows come under "area".
                JSONArray places = reply.getJSONObject("data").getJSONArray(level == 3 ? "xiaoqu" : "area");
                // Clearing both lists together keeps each position's id matched with its name.
                ids.clear();
                names.clear();
                for (int i = 0; i < places.length(); i++) {
                    ids.add(places.getJSONObject(i).getString("id"));
                    names.add(places.getJSONObject(i).getString("name"));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void save() {
        // Builds one Sheng that carries the Shi, Qu and Xiaoqu made from slots 1 to 3, so whoever
        // receives it gets the whole chosen path in a single object.
        Sheng sheng = new Sheng();
        sheng.setId(chosenIds[0]);
        sheng.setName(chosenNames[0]);
        Shi shi = new Shi();
        shi.setId(chosenIds[1]);
        shi.setName(chosenNames[1]);
        sheng.setShi(shi);
        Qu qu = new Qu();
        qu.setId(chosenIds[2]);
        qu.setName(chosenNames[2]);
        sheng.setQu(qu);
        Xiaoqu xiaoqu = new Xiaoqu();
        xiaoqu.setId(chosenIds[3]);
        xiaoqu.setName(chosenNames[3]);
        sheng.setXiaoqu(xiaoqu);
        // The form pick only posts the event; the stored location and the "updateLocation"
        // listeners are not touched.
        if ("4".equals(isflag)) {
            EventBus.getDefault().post(new EventFlag("acFlag", sheng));
        } else {
            SPUtils.put(this, "MyTotalLinkage", sheng);
            EventBus.getDefault().post(new EventFlag("updateLocation", sheng));
        }
        finish();
    }
}
