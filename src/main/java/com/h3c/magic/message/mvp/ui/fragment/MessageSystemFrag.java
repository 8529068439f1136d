/*
 * Shows system messages in a RecyclerView with pull-down refresh and pull-up load-more.
 * isRefreshing records which gesture started the pending request. showSystemMsgs and getSysMsgErr
 * read it to decide whether to replace or append rows and which spinner to stop. Tapping a row
 * opens its detail URL in a web view. Delete asks for confirmation through one shared dialog, and
 * the presenter later calls delSystemMsgSuccess to remove the row. The first load starts from
 * initData when items is empty.
 */
package com.h3c.magic.message.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.message.R;
import com.h3c.magic.message.R2;
import com.h3c.magic.message.mvp.presenter.MessagePresenter;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.bean.MessageSystemBean;
import com.h3c.magic.message.mvp.ui.binder.ClickListener;
import com.h3c.magic.message.mvp.ui.binder.DeleteClickListener;
import com.h3c.magic.message.mvp.ui.binder.MessageSysIVBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MessageSystemFrag extends BaseFragment<MessagePresenter> {

    @BindView(R2.id.rv_message_sysfrag)
    RecyclerView recyclerView;
    @BindView(R2.id.srl_message_sysfrag)
    RefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * The list the adapter shows and the click handlers index by position; refresh clears and
     * refills it in place, and load-more appends to it.
     */
    private Items items = new Items();

    /**
     * true means the next result replaces the list and ends the refresh; false means it is
     * appended and ends load-more. It starts as true so the first result replaces.
     */
    private boolean isRefreshing = true;// 记录是不是下拉刷新

    /**
     * Built once in initViews and reused; each delete tap swaps in a listener that carries the
     * tapped message id and position.
     */
    private YesOrNoDialog2 dialog;
    /**
     * The hosting MessageActivity, set in setupFragmentComponent; initViews builds the dialog from
     * its getActivity().
     */
    MessageActivity activity;

    @BindView(R2.id.rl_message_nodata)
    RelativeLayout mRlNodata;
    @BindView(R2.id.tv_message_nodata)
    TextView mTvNodata;

    /**
     * 添加请求到的系统消息列表到要显示的列表
     *
     * @param sysMsgs 待添加的系统消息列表
     * @return 传入列表的数量
     */
    private int addSystemMsgs(List<SystemMsg> sysMsgs) {

        // Keeps only messages whose time splits on spaces into exactly two parts; the returned
        // count still includes dropped messages.
        for (SystemMsg msg : sysMsgs) {

            // 过滤不规则数据：消息时间须恰好包含一个空格
            if (msg != null && msg.getMsgTime() != null
                    && msg.getMsgTime().split(" ").length == 2) {
                items.add(buildSystemBean(msg));
            }
        }

        return sysMsgs.size();
    }

    /**
     * 设置刷新加载更多消息的回调
     */
    private void setupRefresh() {

        // 设置下拉刷新，上拉加载的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                // Caps the spinner at 5000 ms in case no answer arrives.
                refreshLayout.finishRefresh(5000);
                MessageSystemFrag.this.mPresenter.refreshSystemMsgs();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // Same 5000 ms cap, applied to the load-more spinner.
                refreshLayout.finishLoadMore(5000);
                MessageSystemFrag.this.mPresenter.loadSystemMsgs(false, true);
            }
        });

        // 设置下拉刷新，上拉加载的相关属性
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Load-more starts only when the user pulls up, never on reaching the bottom.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 删除某个系统消息成功
     *
     * @param position 删除消息的位置
     */
    public void delSystemMsgSuccess(int position) {
        // A position at or past the end is ignored.
        if (position < items.size()) {
            items.remove(position);
            adapter.notifyItemRemoved(position);

            // 如果当前数据集空的话自动刷新
            if (items.isEmpty()) {
                // Once the last row is removed, reloads from the start with isRefreshing true, so
                // the empty-list text shows if the server also has nothing.
                isRefreshing = true;
                mPresenter.refreshSystemMsgs();
            }
        }
    }

    public void getSysMsgErr() {
        if (mTvNodata == null || mRlNodata == null || refreshLayout == null) {
            return;
        }

        if (items.isEmpty()) {
            mTvNodata.setText(R.string.message_data_err);
            mRlNodata.setVisibility(View.VISIBLE);
        }
        // Stops whichever spinner the failed request started.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initViews();
        // Skips the initial fetch when items already holds rows.
        if (items.isEmpty()) {
            isRefreshing = true;
            mPresenter.refreshSystemMsgs();
        }
    }

    // 界面更新
    public void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        MessageSysIVBinder sysIVBinder = new MessageSysIVBinder();
        sysIVBinder.setClickListener(
                new ClickListener() {

                    @Override
                    public void onItemClick(View v, int position) {
                        if (position >= items.size() || position < 0) {
                            return;
                        }

                        Object item = items.get(position);
                        if (item instanceof MessageSystemBean) {
                            MessageSystemBean bean = (MessageSystemBean) item;
                            // Only rows with a non-empty detail URL open anything.
                            if (bean != null && !TextUtils.isEmpty(bean.detailUrl)) {
                                Context context = v.getContext();
                                TextUtils.isEmpty(bean.title);
                                WebViewUtil.openWebView(context, bean.detailUrl);
                            }
                        }
                    }

                });
        sysIVBinder.setDeleteClickListener(
                new DeleteClickListener() {
                    @Override
                    public void onDeleteClick(View v, int position) {
                        // The cast below holds because MessageSystemBean is the only type
                        // registered on the adapter.
                        if (position >= items.size() || position < 0 || items.get(position) == null) {
                            return;
                        }

                        MessageSystemBean bean = (MessageSystemBean) items.get(position);
                        YesOrNoDialog2 dlg = dialog;
                        // The listener captures the presenter, message id and position now. On
                        // confirm it logs an analytics event and calls deleteSystemMsg(msgId,
                        // position). This relies on initViews having created dialog.
                        dialog.setListener(new DelSysmsgListener(MessageSystemFrag.this.mPresenter, bean.msgId, position, getContext()));
                        dlg.showDialog();
                    }
                });

        adapter.register(MessageSystemBean.class, sysIVBinder);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        setupRefresh();
        dialog = new YesOrNoDialog2(new WeakReference<FragmentActivity>(activity.getActivity()));
        dialog.setTitle(getString(R.string.message_clear_system));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        activity = (MessageActivity) mContext;
        ((MessageActivity) mContext).messageComponent.createSubComponent().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.message_main_sys_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Anything that is not a List counts as no data. On a refresh an empty result shows the "no
     * messages" text. On load-more an empty result marks that there is no more data.
     */
    public void showSystemMsgs(@Nullable Object object) {
        List<SystemMsg> sysMsgs = null;

        if (object instanceof List) {
            sysMsgs = (List) object;
        }

        if (mTvNodata == null || mRlNodata == null || recyclerView == null
                || refreshLayout == null) {
            return;
        }

        if (isRefreshing) {
            items.clear();
            if (sysMsgs == null || sysMsgs.isEmpty()) {
                mTvNodata.setText(R.string.message_no_msg);
                mRlNodata.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                recyclerView.stopScroll();
                recyclerView.stopNestedScroll();
            } else {
                mRlNodata.setVisibility(View.GONE);
                addSystemMsgs(sysMsgs);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh();
        } else {
            if (sysMsgs == null || sysMsgs.isEmpty()) {
                // Ends load-more at once as a success and flags no more data, so further pulls
                // stop loading.
                refreshLayout.finishLoadMore(0, true, true);
            } else {
                int sizeBefore = items.size();
                addSystemMsgs(sysMsgs);
                // Counts only the rows that survived the filter. For example, with 10 rows, 5
                // received and 1 dropped, addedCount is 4 and notifyItemRangeInserted(10, 4) runs.
                int addedCount = items.size() - sizeBefore;
                adapter.notifyItemRangeInserted(items.size() - addedCount, addedCount);
                refreshLayout.finishLoadMore();
            }
        }
    }

    private MessageSystemBean buildSystemBean(SystemMsg systemMsg) {
        // Only a bean built while items is still empty gets the extra true argument, so after a
        // refresh only the top row has it and appended rows never do.
        if (items.isEmpty()) {
            return new MessageSystemBean(systemMsg.getMsgId(), systemMsg.getTitle(),
                    systemMsg.getMsgTime(), systemMsg.getContent(), true,
                    systemMsg.getCoverUrl(), systemMsg.getDetailUrl(), systemMsg.getUniqueId());
        } else {
            return new MessageSystemBean(systemMsg.getMsgId(), systemMsg.getTitle(),
                    systemMsg.getMsgTime(), systemMsg.getContent(),
                    systemMsg.getCoverUrl(), systemMsg.getDetailUrl(), systemMsg.getUniqueId());
        }
    }

    /**
     * Static, so it holds no reference to the fragment, only the values captured when delete was
     * tapped.
     */
    private static class DelSysmsgListener extends YesOrNoDialog2.SimpleDialogListener {
        public String msgId;
        public int position;
        public MessagePresenter presenter;
        private Context context;

        public DelSysmsgListener(MessagePresenter presenter, String msgId, int position,
                Context context) {
            this.msgId = msgId;
            this.position = position;
            this.presenter = presenter;
            this.context = context;
        }

        @Override
        public void onConfirm(YesOrNoDialog2 dialog) {

            MobclickAgent.onEvent(context, "app_system_message_delete");
            presenter.deleteSystemMsg(msgId, position);
            super.onConfirm(dialog);
        }
    }
}
