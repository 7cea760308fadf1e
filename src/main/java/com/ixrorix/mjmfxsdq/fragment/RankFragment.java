/*
 * One page of a channel ranking. The list is bound once in initAllViews, and the first load runs
 * when the page is both created and visible. setType reloads with a new period, and a tap on the
 * empty label reloads; replies replace the whole list.
 */
package com.ixrorix.mjmfxsdq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixrorix.mjmfxsdq.R;
import com.ixrorix.mjmfxsdq.adapter.SelectBooksLvAdapter;
import com.ixrorix.mjmfxsdq.entity.SelectBookEntity;
import com.ixrorix.mjmfxsdq.publics.NetParams;
import com.ixrorix.mjmfxsdq.publics.StaticKey;
import com.ixrorix.mjmfxsdq.utils.okhttp.EntityCallback;
import com.ixrorix.mjmfxsdq.utils.okhttp.JsonGenericsSerializable;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One ranking page: a channel's books, ranked by week (type 1), month (2) or total (3).
 */
public class RankFragment extends BaseFragment {
    private List<SelectBookEntity.SelectBookBean> mEntityList = new ArrayList<>();
    private SelectBooksLvAdapter mAdapter;
    private int mType = 1;

    /**
     * The channel is kept in the arguments, and getRankBooks reads it from there, so a fragment
     * made without newInstance has no arguments.
     */
    public static RankFragment newInstance(String channel) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContextView(R.layout.fragment_rank);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAllViews() {
        mAdapter = new SelectBooksLvAdapter(getContext(), 0, mEntityList);
        ((ListView) rootView.findViewById(R.id.rank_lv)).setAdapter(mAdapter);
    }

    /**
     * Before the view exists, only the period is stored and the first load uses it. Afterwards it
     * loads at once and clears isFirstLoadData, so a later onVisible does not load again.
     */
    public void setType(int type) {
        mType = type;
        if (isPrepared) {
            isFirstLoadData = false;
            getRankBooks();
        }
    }

    @Override
    protected void onVisible() {
        // Loads once, for example when the tab is first shown with the view created; the flag then
        // stays false.
        if (isPrepared && isVisible && isFirstLoadData) {
            isFirstLoadData = false;
            getRankBooks();
        }
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void reLoadData() {
        getRankBooks();
    }

    /**
     * Signs each request: verify is the time in seconds and key is the MD5 of verify with the app
     * key. type is sent as text, so 2 becomes "2".
     */
    private void getRankBooks() {
        String mVerify = String.valueOf(NetParams.getProofReadingTime());
        Map<String, String> mPostParams = NetParams.getMap();
        mPostParams.put("verify", mVerify);
        mPostParams.put("key", NetParams.getKey(mVerify));
        mPostParams.put("sex_channel", getArguments().getString("channel"));
        mPostParams.put("type", String.valueOf(mType));
        OkHttpUtils.post().url("https://api.novel-app.example/channel/rank.php").tag(this).params(mPostParams).build()
                .execute(new EntityCallback<SelectBookEntity>(new JsonGenericsSerializable()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure takes the same path as a bad reply.
                        onResponse(null, id);
                    }

                    @Override
                    public void onResponse(SelectBookEntity selectBookEntity, int id) {
                        if (selectBookEntity != null && selectBookEntity.getStatus().equals(StaticKey.ResultCode.SUCCESS_CODE)) {
                            showRootView();
                            mEntityList.clear();
                            mEntityList.addAll(selectBookEntity.getResult());
                            mAdapter.notifyDataSetChanged();
                        } else if (mEntityList.isEmpty()) {
                            showEmptyView();
                        }
                    }
                });
    }
}
