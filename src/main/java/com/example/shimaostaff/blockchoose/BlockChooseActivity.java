/*
 * Lets the user walk down an organisation tree one level at a time and pick a node, then hands
 * that choice back to the caller. The current path is kept as two parallel lists of ids and names
 * and shown as tags in a flow layout, ending with a placeholder tag. Tapping a list item either
 * descends a level or, at the target grade, saves the path to shared preferences and finishes.
 * When it descends, the children are requested first and the item joins the path only when they
 * arrive. Tapping a tag cuts the path back and reloads that level, while the intent extras choose
 * the target grade, the preference keys and the result sent back.
 */
package com.example.shimaostaff.blockchoose;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.BlockListAdapter;
import com.example.shimaostaff.bean.FuZuZhiXinXiBean;
import com.example.shimaostaff.ckaddpage.tianyan.CameraBroadcastActivity;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.HanyuUtil;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * 描述 : 选择项目
 */

public class BlockChooseActivity extends AppCompatActivity implements BlockListAdapter.OnRecycleItemListener, View.OnClickListener {

    /**
     * Created in onCreate after the first request is sent; each response replaces the contents of
     * arrayList and then notifies this adapter.
     */
    private BlockListAdapter blockListAdapter;

    /**
     * Children of the current path's last node, sorted by name; list clicks index into it by
     * position.
     */
    private ArrayList<FuZuZhiXinXiBean> arrayList = new ArrayList<>();

    /**
     * Ids of the nodes on the current path, root first; kept index-aligned with blockNames, so
     * every add or remove touches both lists.
     */
    private ArrayList blockCodes = new ArrayList();

    private ArrayList blockNames = new ArrayList();

    /**
     * Shows blockNames plus a trailing placeholder tag; rebuilt by setData whenever the path
     * changes.
     */
    private TagFlowLayout mFlowLayout;
    /**
     * 是否是新添加一个标签
     */
    private boolean isAdd;
    /**
     * 更新点击index
     */
    private int selectIndex;

    /**
     * Item from the last list tap; getBlockListOneSuccess appends it to the path once its children
     * have loaded.
     */
    private FuZuZhiXinXiBean fuZuZhiXinXiBean;

    /**
     * Read from the "DiKuaiCode" preference and passed to the adapter when it is created.
     */
    private String falg = "";   //当前地块编码
    /**
     * Shared editor for "SP_PEOPLE"; each branch that finishes commits its own puts before
     * leaving.
     */
    private SharedPreferences.Editor edit;

    /**
     * 用户id
     */
    private String userId, /*组织id */diKuaiXPid;

    /**
     * Read from preferences and passed along, but the request body built in getBlockListOne
     * carries only userId and parentOrgId.
     */
    private String userToken;
    /**
     * When true the saved path is not restored, and a picked node is returned as
     * divideName/divideId instead of being stored as the new default path.
     */
    private boolean select;
    /**
     * Taken from the "flag" extra and handed unchanged to RequestData.getBlockListOne.
     */
    private String addressFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blockchoose2);
        // On Lollipop and later, the content is laid out under transparent status and navigation
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        final Intent intent = getIntent();
        final RecyclerView rv_block1 = (RecyclerView) findViewById(R.id.rv_block1);
        final ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        // True when opened with the "menjin" extra; it switches every path preference to the keys
        // with the "_menjin" suffix.
        formMenjin = intent.getBooleanExtra("menjin", false);
        if(intent.getStringExtra("flag") != null){
            addressFlag = intent.getStringExtra("flag");
        }
        if(intent.getStringExtra("flagAgain") != null){
            flagAgain = intent.getStringExtra("flagAgain");
        }
        mFlowLayout = findViewById(R.id.flowlayout);
        morenIv = findViewById(R.id.iv_moren);
        m_rightSure = findViewById(R.id.rightSureText);
        tv_xuanze = findViewById(R.id.tv_xuanze);
        if(getIntent().getBooleanExtra("is_XiangMu", false)){
            tv_xuanze.setText("请选择项目");
        }
        m_rl_line = findViewById(R.id.rl_line);

        select = getIntent().getBooleanExtra("select", false);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        edit = sp.edit();

        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");

        // Restores the last saved path so the list opens at the level chosen before. In select
        // mode this is skipped, diKuaiXPid stays null and the first request is sent with that null
        // parent.
        if (!select) {
            String DiKuaiTopName;
            String DiKuaiTopCode;

            if(formMenjin){
                DiKuaiTopName = sp.getString("DiKuaiTopName_menjin", "");
                DiKuaiTopCode = sp.getString("DiKuaiTopCode_menjin", "");
            }else{
                DiKuaiTopName = sp.getString("DiKuaiTopName", "");
                DiKuaiTopCode = sp.getString("DiKuaiTopCode", "");
            }

            if(formMenjin){
                diKuaiXPid = sp.getString("DiKuaiXPid_menjin", "");
            }else{
                diKuaiXPid = sp.getString("DiKuaiXPid", "");
            }

            falg = sp.getString("DiKuaiCode", "");

            // Splitting an empty string gives one empty element, so the first element is tested
            // before anything is added. For example "A,B" gives two names and "" gives none.
            String[] split = DiKuaiTopName.split(",");
            if (!"".equals(split[0])) {
                String topString = "";
                for (int i = 0; i < split.length; i++) {
                    blockNames.add(split[i]);
                    topString += split[i] + " > ";
                }
            }
            // Codes are split the same way; both strings were written together by
            // OnRecycleItemClick, so they hold the same number of entries.
            String[] split2 = DiKuaiTopCode.split(",");
            if (!"".equals(split2[0])) {
                for (int i = 0; i < split2.length; i++) {
                    blockCodes.add(split2[i]);
                }
            }
        }
        // Must run after the header views are looked up above, because setData toggles their
        // visibility.
        setData();

        // Loads the children of the saved parent; with no saved parent the empty-string default is
        // sent.
        getBlockListOne(userId, diKuaiXPid, userToken);
        iv_back.setOnClickListener(this);
        rv_block1.setLayoutManager(new LinearLayoutManager(this));
        rv_block1.setAdapter(blockListAdapter = new BlockListAdapter(this, arrayList, falg));
        blockListAdapter.addRecycleItemListener(this);
        // Treats the first row as if it had been tapped; the guard avoids an index error while the
        // list is still empty.
        morenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList.size() > 0) {
                    OnRecycleItemClick(null, 0);
                }
            }
        });
        m_rightSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without a pick; the caller gets result code -5 and no data.
                setResult(-5);
                finish();
            }
        });
    }

    ArrayList<String> newNames;
    ImageView morenIv;
    private boolean formMenjin;
    TextView m_rightSure, tv_xuanze;
    RelativeLayout m_rl_line;

    /**
     * Rebuilds the tag row from blockNames. With an empty path the default button and the sure
     * text are shown and the line is hidden; otherwise it is the other way round.
     */
    private void setData() {
        if (blockNames.size() != 0) {
            morenIv.setVisibility(View.GONE);
            m_rightSure.setVisibility(View.GONE);
            m_rl_line.setVisibility(View.VISIBLE);
        } else {
            morenIv.setVisibility(View.VISIBLE);
            m_rightSure.setVisibility(View.VISIBLE);
            m_rl_line.setVisibility(View.GONE);
        }
        newNames = new ArrayList<>();
        newNames.addAll(blockNames);
        // The placeholder always sits at index blockNames.size(), after the last real tag.
        newNames.add("请选择组织");
        mFlowLayout.setAdapter(new TagAdapter<String>(newNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final View inflate = LayoutInflater.from(BlockChooseActivity.this).inflate(R.layout.layout_blockchoose_toptag, mFlowLayout, false);
                ImageView iv = (ImageView) inflate.findViewById(R.id.iv_blockchoose_toptag);
                TextView tv = (TextView) inflate.findViewById(R.id.tv_blockchoose_toptag);
                TextView tv_default = (TextView) inflate.findViewById(R.id.tv_default_title);
                tv_default.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                if ("请选择组织".equals(s)) {
                    iv.setImageResource(R.drawable.blue_oval_stock);
                    // When the placeholder is the only tag, the path is empty, so the icon and tag
                    // text are swapped for the default title view.
                    if (newNames.size() == 1) {
                        iv.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                        tv_default.setVisibility(View.VISIBLE);
                    }
                    tv.setTextColor(Color.parseColor("#4A5BEF"));
                } else {
                    iv.setImageResource(R.drawable.blue_oval);
                    tv.setTextColor(Color.parseColor("#3F5270"));
                }
                tv.setText(s);
                return inflate;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the placeholder does nothing.
                if (position == blockNames.size()) return true;
                isAdd = false;
                // The i++ and i-- cancel out, so i stays at position and each pass removes the
                // element that moved into it, until the lists are cut to length position. For
                // example, path [A,B,C] and a tap on B (position 1) remove B, then C, and leave
                // [A].
                for (int i = position; i < blockNames.size(); i++, i--) {
                    blockNames.remove(i);
                    blockCodes.remove(i);
                }
                // Reloads the level under the new last node, or the root with an empty parent id
                // when the path is now empty; in the example above the children of A are listed
                // again, B among them.
                if (blockCodes.size() == 0) {
                    getBlockListOne(userId, "", userToken);
                } else {
                    getBlockListOne(userId, "" + blockCodes.get(blockCodes.size() - 1), userToken);
                }
                // The tag row is redrawn at once, without waiting for the request.
                setData();
                return false;
            }
        });
    }

    /**
     * Plain accessors for selectIndex; it is not read or written anywhere else in this class.
     */
    public int getselectIndex() {
        return selectIndex;
    }

    public void setselectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    private String flagAgain = "";

    /**
     * 根据组织id获取组织下级列表
     */
    public void getBlockListOne(String userId, String parentOrgId, final String userToken) {
        // The request body is a JSON object with only the user id and the parent organisation id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("parentOrgId", parentOrgId);
        RequestData.getBlockListOne(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request clears isAdd, so the tapped item is never added to the path and
                // a later reload does not add it by mistake.
                isAdd = false;
            }

            @Override
            public void onResponse(String response) {
                // The body is parsed as a JSON array of beans; a null result is treated like a
                // failure and leaves the list unchanged.
                List<FuZuZhiXinXiBean> listBean = JSON.parseArray(response, FuZuZhiXinXiBean.class);
                if (listBean != null) {
                    getBlockListOneSuccess(listBean);
                } else {
                    isAdd = false;
                }
            }
        }, addressFlag);

    }

    /**
     * 更新数据
     */
    public void getBlockListOneSuccess(List<FuZuZhiXinXiBean> listBean) {
        // Appends the tapped item to the path only now, when its children have arrived, so the
        // tags and the list change together.
        if (isAdd) {
            isAdd = false;
            blockCodes.add(fuZuZhiXinXiBean.getId());
            blockNames.add(fuZuZhiXinXiBean.getName());
            setData();
        }
        // Clears and refills the same list object the adapter holds, so the adapter keeps working
        // on the new rows.
        arrayList.clear();
        sort(listBean);
        arrayList.addAll(listBean);
        blockListAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts in place by the pinyin of each name's first character only, so two names starting with
     * the same character compare equal and keep their relative order, since Collections.sort is
     * stable. If either name is null or empty, plain string order is used with null read as "",
     * which puts such entries before non-empty names.
     */
    private void sort(List<FuZuZhiXinXiBean> listBean) {
        Collections.sort(listBean, new Comparator<FuZuZhiXinXiBean>() {
            @Override
            public int compare(FuZuZhiXinXiBean o1, FuZuZhiXinXiBean o2) {
                String name1 = o1.getName();
                String name2 = o2.getName();
                if (name1 != null && name2 != null && !name1.equals("") && !name2.equals("")) {
                    String pinyinName1 = HanyuUtil.Convert2Pinyu(name1.substring(0, 1));
                    String pinyinName2 = HanyuUtil.Convert2Pinyu(name2.substring(0, 1));
                    return pinyinName1.compareTo(pinyinName2);
                }
                if (name1 == null) {
                    name1 = "";
                }
                if (name2 == null) {
                    name2 = "";
                }
                return name1.compareTo(name2);
            }
        });
    }

    /**
     * 更新数据添加
     */
    @Override
    public void OnRecycleItemClick(View v, int position) {
        fuZuZhiXinXiBean = arrayList.get(position);

        if (getIntent().getBooleanExtra("is_XiangMu", false)) {
            if (fuZuZhiXinXiBean.getGrade().equals("ORG_XiangMu")) {
                // Saves the item's parent as the level to reopen next time, plus the path joined
                // with commas, so onCreate can split it back into the same lists.
                if (!select) {
                    edit.putBoolean("isBlockFirst", false);
                    if (formMenjin)
                        edit.putString("DiKuaiXPid_menjin", fuZuZhiXinXiBean.getParentId());
                    else
                        edit.putString("DiKuaiXPid", fuZuZhiXinXiBean.getParentId());
                    String DiKuaiCodeList = "";
                    String DiKuaiNameList = "";
                    for (int i = 0; i < blockCodes.size(); i++) {
                        DiKuaiCodeList += blockCodes.get(i) + ",";
                        DiKuaiNameList += blockNames.get(i) + ",";
                    }
                    // Drops the trailing comma; for codes [a,b] the loop builds "a,b," and this
                    // leaves "a,b". An empty path stays "".
                    if (DiKuaiCodeList.length() > 0) {
                        DiKuaiCodeList = DiKuaiCodeList.substring(0, DiKuaiCodeList.length() - 1);
                        DiKuaiNameList = DiKuaiNameList.substring(0, DiKuaiNameList.length() - 1);
                    }
                    if (formMenjin){
                        edit.putString("DiKuaiTopName_menjin", DiKuaiNameList);
                        edit.putString("DiKuaiTopCode_menjin", DiKuaiCodeList);
                    }
                    else{
                        edit.putString("DiKuaiTopName", DiKuaiNameList);
                        edit.putString("DiKuaiTopCode", DiKuaiCodeList);
                    }

                    Intent intent = new Intent();
                    intent.putExtra("DiKuaiID", fuZuZhiXinXiBean.getId());
                    edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                    intent.putExtra("XMId", fuZuZhiXinXiBean.getId());
                    intent.putExtra("XMName", fuZuZhiXinXiBean.getName());
                    intent.putExtra("DiKuaiCode", fuZuZhiXinXiBean.getCode());
                    edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                    edit.commit();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("divideName", fuZuZhiXinXiBean.getName());
                    intent.putExtra("divideId", fuZuZhiXinXiBean.getId());
                    edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                    edit.commit();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // Inside this branch the grade is already known not to be "ORG_XiangMu", so this
                // inner test cannot pass.
                if (!select) {
                    if (fuZuZhiXinXiBean.getGrade().equals("ORG_XiangMu")) {
                        edit.putString("XMId", fuZuZhiXinXiBean.getId());
                        edit.putString("XMName", fuZuZhiXinXiBean.getName());
                        edit.commit();
                    }
                }
                // isAdd is set before the request so that getBlockListOneSuccess appends this item
                // to the path when the children arrive.
                if (arrayList.size() != 0) {
                    isAdd = true;
                    getBlockListOne(userId, arrayList.get(position).getId(), userToken);
                }
            }
        } else if (fuZuZhiXinXiBean.getGrade().equals("ORG_DiKuai")) {
            // Same saving sequence as for a project, but the result carries the node name as
            // "DiKuaiValue" and has no XMId/XMName.
            if (!select) {
                edit.putBoolean("isBlockFirst", false);
                if (formMenjin)
                    edit.putString("DiKuaiXPid_menjin", fuZuZhiXinXiBean.getParentId());
                else
                    edit.putString("DiKuaiXPid", fuZuZhiXinXiBean.getParentId());
                String DiKuaiCodeList = "";
                String DiKuaiNameList = "";
                for (int i = 0; i < blockCodes.size(); i++) {
                    DiKuaiCodeList += blockCodes.get(i) + ",";
                    DiKuaiNameList += blockNames.get(i) + ",";
                }
                if (DiKuaiCodeList.length() > 0) {
                    DiKuaiCodeList = DiKuaiCodeList.substring(0, DiKuaiCodeList.length() - 1);
                    DiKuaiNameList = DiKuaiNameList.substring(0, DiKuaiNameList.length() - 1);
                }

                if (formMenjin){
                    edit.putString("DiKuaiTopName_menjin", DiKuaiNameList);
                    edit.putString("DiKuaiTopCode_menjin", DiKuaiCodeList);
                }
                else{
                    edit.putString("DiKuaiTopName", DiKuaiNameList);
                    edit.putString("DiKuaiTopCode", DiKuaiCodeList);
                }

                Intent intent = new Intent();
                intent.putExtra("DiKuaiID", fuZuZhiXinXiBean.getId());
                intent.putExtra("DiKuaiCode", fuZuZhiXinXiBean.getCode());
                intent.putExtra("DiKuaiValue", fuZuZhiXinXiBean.getName());
                edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                edit.commit();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // With flagAgain equal to "ty", the choice is handed on by starting
                // CameraBroadcastActivity with the same extras, instead of being returned as a
                // result.
                if (flagAgain != null && flagAgain.equals("ty")) {
                    Intent intent1 = new Intent(this, CameraBroadcastActivity.class);
                    intent1.putExtra("DiKuaiID", fuZuZhiXinXiBean.getId());
                    intent1.putExtra("DiKuaiCode", fuZuZhiXinXiBean.getCode());
                    intent1.putExtra("DiKuaiValue", fuZuZhiXinXiBean.getName());
                    edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                    edit.commit();
                    startActivity(intent1);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("divideName", fuZuZhiXinXiBean.getName());
                    intent.putExtra("divideId", fuZuZhiXinXiBean.getId());
                    edit.putString("DiKuaiID", fuZuZhiXinXiBean.getId());
                    edit.commit();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        } else {
            // A project node reached while looking for a plot is stored as XMId/XMName before
            // descending; this is skipped in select mode.
            if (!select) {
                if (fuZuZhiXinXiBean.getGrade().equals("ORG_XiangMu")) {
                    edit.putString("XMId", fuZuZhiXinXiBean.getId());
                    edit.putString("XMName", fuZuZhiXinXiBean.getName());
                    edit.commit();
                }
            }
            if (arrayList.size() != 0) {
                isAdd = true;
                getBlockListOne(userId, arrayList.get(position).getId(), userToken);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; it closes without setting a
        // result.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it closes the screen, and returning false leaves the event
        // unconsumed.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }
}
